package com.quavetia.keycloak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import java.util.ServiceLoader;
import java.util.stream.Stream;

import javax.ws.rs.ForbiddenException;
import javax.ws.rs.NotAuthorizedException;

import org.junit.jupiter.api.Test;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resource.RealmResourceProviderFactory;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;
import org.keycloak.services.resources.admin.permissions.UserPermissionEvaluator;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

class CognitoMigrationResourceProviderTest {
	private final KeycloakSession session = mock(KeycloakSession.class, RETURNS_DEEP_STUBS);
	private final RealmModel realm = mock(RealmModel.class);
	private final AdminPermissionEvaluator permissions = mock(AdminPermissionEvaluator.class, RETURNS_DEEP_STUBS);

	@Test
	void searchAnswersTheUserWithThatCognitoSubOrNull() {
		RealmProvider realms = mock(RealmProvider.class);
		UserProvider users = mock(UserProvider.class);
		UserModel user = mock(UserModel.class);
		when(session.realmLocalStorage()).thenReturn(realms);
		when(session.userLocalStorage()).thenReturn(users);
		when(realms.getRealm("demo")).thenReturn(realm);
		when(user.getId()).thenReturn("kc-user-1");
		when(users.searchForUserByUserAttributeStream(realm, "cognito_sub", "sub-1")).thenReturn(Stream.of(user));
		when(users.searchForUserByUserAttributeStream(realm, "cognito_sub", "sub-2")).thenReturn(Stream.empty());

		try (MockedConstruction<AppAuthManager.BearerTokenAuthenticator> bearer = bearerToken(true);
			MockedStatic<AdminPermissions> evaluator = mockStatic(AdminPermissions.class)) {
			evaluator.when(() -> AdminPermissions.evaluator(eq(session), eq(realm), any())).thenReturn(permissions);
			CognitoMigrationResourceProvider provider = provider();
			assertEquals("{\"result\":\"kc-user-1\"}", provider.search(query("demo", "sub-1")));
			assertEquals("{\"result\":null}", provider.search(query("demo", "sub-2")));

			UserPermissionEvaluator userPermissions = permissions.users();
			doThrow(new ForbiddenException()).when(userPermissions).requireView();
			assertThrows(ForbiddenException.class, () -> provider.search(query("demo", "sub-1")));
		}
		try (MockedConstruction<AppAuthManager.BearerTokenAuthenticator> bearer = bearerToken(false)) {
			assertThrows(NotAuthorizedException.class, () -> provider().search(query("demo", "sub-1")));
		}
	}

	// Keycloak verifies the bearer token: this one answers as for a request with a valid token or with none.
	private static MockedConstruction<AppAuthManager.BearerTokenAuthenticator> bearerToken(boolean valid) {
		AuthenticationManager.AuthResult auth = valid ? new AuthenticationManager.AuthResult(mock(UserModel.class), null, null, null) : null;
		return mockConstruction(AppAuthManager.BearerTokenAuthenticator.class, (authenticator, context) -> when(authenticator.authenticate()).thenReturn(auth));
	}

	private CognitoMigrationResourceProvider provider() {
		RealmResourceProviderFactory factory = ServiceLoader.load(RealmResourceProviderFactory.class).stream()
			.map(ServiceLoader.Provider::get).filter(f -> f.getId().equals("cognito-migration")).findFirst().orElseThrow();
		return (CognitoMigrationResourceProvider) factory.create(session).getResource();
	}

	private static SearchQuery query(String realm, String id) {
		SearchQuery query = new SearchQuery();
		query.realm = realm;
		query.id = id;
		return query;
	}
}
