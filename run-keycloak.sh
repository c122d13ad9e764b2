#!/usr/bin/env bash
# Builds the provider jar, unpacks Keycloak 18.0.2 under target/, puts the jar in its providers/ and starts it
# in dev mode on 127.0.0.1. Extra arguments go on to kc.sh (e.g. --http-port 8180).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
[ -d target/keycloak-18.0.2 ] || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:unpack \
  -Dartifact=org.keycloak:keycloak-quarkus-dist:18.0.2:zip -DoutputDirectory=target
cp target/security-1.0.0.jar target/keycloak-18.0.2/providers/
exec target/keycloak-18.0.2/bin/kc.sh start-dev --http-host 127.0.0.1 "$@"
