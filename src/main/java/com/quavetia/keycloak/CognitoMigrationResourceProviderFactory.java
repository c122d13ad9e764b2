/*
 * Registers the search resource with Keycloak's realm resource SPI under the id
 * "cognito-migration". A new provider bound to the current session is made on each create call,
 * and init, postInit and close do nothing, so no configuration is read. The reflective getter
 * exposes each method as a closure by name.
 */
package com.quavetia.keycloak;

import haxe.jvm.Jvm;
import haxe.jvm.annotation.ClassReflectionInformation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.services.resource.RealmResourceProviderFactory;

@SuppressWarnings(value = "unchecked")
@ClassReflectionInformation(hasSuperClass = false)
public class CognitoMigrationResourceProviderFactory extends haxe.jvm.Object implements RealmResourceProviderFactory {
	public void close() {}

	public RealmResourceProvider create(KeycloakSession session) {
		return new com.quavetia.keycloak.CognitoMigrationResourceProvider(session);
	}

	/**
	 * This id is the path segment under the realm at which the resource's endpoints are served.
	 */
	public String getId() {
		return "cognito-migration";
	}

	public void init(Config.Scope config) {}

	public int order() {
		return 10;
	}

	public void postInit(KeycloakSessionFactory s) {}

	/**
	 * Service loading requires a public no-argument constructor.
	 */
	public CognitoMigrationResourceProviderFactory() {}

	public CognitoMigrationResourceProviderFactory(haxe.jvm.EmptyConstructor empty) {}

	/**
	 * Each method name returns a closure bound to this factory; any other name goes to the
	 * superclass.
	 */
	@Override
	public Object _hx_getField(String field) {
		if (field != null) {
			switch (field) {
			case "create": {
				return Jvm.readFieldClosure(this, "create", new Class[]{KeycloakSession.class});
			}

			case "init": {
				return Jvm.readFieldClosure(this, "init", new Class[]{Config.Scope.class});
			}

			case "close": {
				return Jvm.readFieldClosure(this, "close", new Class[0]);
			}

			case "getId": {
				return Jvm.readFieldClosure(this, "getId", new Class[0]);
			}

			case "order": {
				return Jvm.readFieldClosure(this, "order", new Class[0]);
			}

			case "postInit": {
				return Jvm.readFieldClosure(this, "postInit", new Class[]{KeycloakSessionFactory.class});
			}

			}
		}

		return super._hx_getField(field);
	}
}
