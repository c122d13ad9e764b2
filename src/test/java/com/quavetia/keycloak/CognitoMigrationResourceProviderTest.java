package com.quavetia.keycloak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ServiceLoader;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.services.resource.RealmResourceProviderFactory;

class CognitoMigrationResourceProviderTest {
	@Test
	void searchAnswersTheUserWithThatCognitoSubOrNull() {
		RealmResourceProviderFactory factory = ServiceLoader.load(RealmResourceProviderFactory.class).stream()
			.map(ServiceLoader.Provider::get).filter(f -> f.getId().equals("cognito-migration")).findFirst().orElseThrow();
		KeycloakSession session = mock(KeycloakSession.class);
		RealmProvider realms = mock(RealmProvider.class);
		UserProvider users = mock(UserProvider.class);
		RealmModel realm = mock(RealmModel.class);
		UserModel user = mock(UserModel.class);
		when(session.realmLocalStorage()).thenReturn(realms);
		when(session.userLocalStorage()).thenReturn(users);
		when(realms.getRealm("demo")).thenReturn(realm);
		when(user.getId()).thenReturn("kc-user-1");
		when(users.searchForUserByUserAttributeStream(realm, "cognito_sub", "sub-1")).thenReturn(Stream.of(user));
		when(users.searchForUserByUserAttributeStream(realm, "cognito_sub", "sub-2")).thenReturn(Stream.empty());

		CognitoMigrationResourceProvider provider = (CognitoMigrationResourceProvider) factory.create(session).getResource();
		assertEquals("{\"result\":\"kc-user-1\"}", provider.search(query("demo", "sub-1")));
		assertEquals("{\"result\":null}", provider.search(query("demo", "sub-2")));
	}

	private static SearchQuery query(String realm, String id) {
		SearchQuery query = new SearchQuery();
		query.realm = realm;
		query.id = id;
		return query;
	}
}
