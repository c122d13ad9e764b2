/*
 * Serves a realm REST endpoint that maps a Cognito user id to a Keycloak user id. search requires
 * a valid bearer token, then finds the realm named in the request body, checks that the caller may
 * view users there, and returns JSON holding the id of the first user whose cognito_sub attribute
 * equals the given id, or null.
 */
package com.quavetia.keycloak;

import haxe.format.JsonPrinter;
import haxe.jvm.Jvm;
import haxe.jvm.annotation.ClassReflectionInformation;

import java.util.Optional;

import javax.ws.rs.Consumes;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resource.RealmResourceProvider;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;

@SuppressWarnings(value = "unchecked")
@ClassReflectionInformation(hasSuperClass = false)
public class CognitoMigrationResourceProvider extends haxe.jvm.Object implements RealmResourceProvider {
	public KeycloakSession session;

	public void close() {}

	/**
	 * The annotated methods of this object are the ones served.
	 */
	public Object getResource() {
		return this;
	}

	@POST
	@Path(value = "search")
	@Consumes(value = "application/json")
	@Produces(value = "application/json")
	public String search(SearchQuery body) {
		// With no valid bearer token, the request fails with 401 and a Bearer challenge.
		AuthenticationManager.AuthResult auth = new AppAuthManager.BearerTokenAuthenticator(this.session).authenticate();
		if (auth == null) {
			throw new NotAuthorizedException("Bearer");
		}
		RealmModel realm = this.session.realmLocalStorage().getRealm(body.realm);
		if (realm == null) {
			// An unknown realm returns the same null-id JSON as a search with no match.
			return JsonPrinter.print(new haxe.generated.Anon2(null), null, null);
		}
		// The admin identity uses the realm the token was issued in, not the searched realm;
		// requireView throws if the caller may not view that realm's users.
		AdminPermissions.evaluator(this.session, realm,
			new AdminAuth(this.session.getContext().getRealm(), auth.getToken(), auth.getUser(), auth.getClient())).users().requireView();
		// If several users share the same cognito_sub, only the first one found is returned.
		Optional<UserModel> user = this.session.userLocalStorage().searchForUserByUserAttributeStream(realm,
			"cognito_sub", body.id).findFirst();
		return JsonPrinter.print(new haxe.generated.Anon2(user.isPresent() ? user.get().getId() : null), null, null);
	}

	public CognitoMigrationResourceProvider(final KeycloakSession s) {
		this.session = s;
	}

	public CognitoMigrationResourceProvider(haxe.jvm.EmptyConstructor empty) {}

	@Override
	public Object _hx_getField(String field) {
		if (field != null) {
			switch (field) {
			case "search": {
				return Jvm.readFieldClosure(this, "search", new Class[]{SearchQuery.class});
			}

			case "close": {
				return Jvm.readFieldClosure(this, "close", new Class[0]);
			}

			case "getResource": {
				return Jvm.readFieldClosure(this, "getResource", new Class[0]);
			}

			case "session": {
				return this.session;
			}

			}
		}

		return super._hx_getField(field);
	}

	@Override
	public void _hx_setField(String field, Object value) {
		switch(field.hashCode()) {
		case 1984987798: {
			if (field.equals("session")) {
				this.session = ((KeycloakSession) (value));
				return;
			}
			break;
		}

		}

		super._hx_setField(field, value);
	}
}
