package com.quavetia.keycloak;

import haxe.jvm.annotation.ClassReflectionInformation;

/**
 * Body of the search request, filled by Keycloak's Jackson from the request JSON.
 */
@ClassReflectionInformation(hasSuperClass = false)
public class SearchQuery extends haxe.jvm.Object {
	public String realm;

	public String id;
}
