package com.quavetia.keycloak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazonaws.services.cognitoidp.AbstractAWSCognitoIdentityProvider;
import com.amazonaws.services.cognitoidp.model.UserType;

import haxe.ds.StringMap;
import haxe.generated.Anon1;
import haxe.root.Array;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.jupiter.api.Test;

class CognitoTest {
	static Cognito cognito(String clientSecret, InMemoryUserPool pool) {
		Cognito cognito = new Cognito(new Anon1("AKIATEST", "client-1", clientSecret, "eu-west-1", "secret-key", "eu-west-1_pool"));
		cognito.client = pool;
		return cognito;
	}

	@Test
	void listFollowsEveryPageAndTracesEachToken() {
		InMemoryUserPool pool = new InMemoryUserPool("client-1", null);
		for (String name : new String[]{"u1", "u2", "u3", "u4", "u5"}) {
			pool.addUser(name, "pw", true);
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Array users;
		try {
			users = cognito(null, pool).list();
		} finally {
			System.setOut(out);
		}
		assertEquals(5, users.length);
		for (int i = 0; i < 5; i++) {
			assertEquals("u" + (i + 1), ((UserType) users.get(i)).getUsername());
		}
		String[] lines = printed.toString().trim().split("\\R");
		assertEquals(3, lines.length);
		assertEquals("src/haxe/com/quavetia/keycloak/Cognito.hx:52: paginationToken, null", lines[2]);
		assertTrue(lines[0].startsWith("src/haxe/com/quavetia/keycloak/Cognito.hx:52: paginationToken, ") && !lines[0].endsWith("null"));

		Cognito failing = cognito(null, null);
		failing.client = new AbstractAWSCognitoIdentityProvider() {};
		assertEquals(0, failing.list().length);
	}

	@Test
	void getAnswersTheUserOrNull() {
		InMemoryUserPool pool = new InMemoryUserPool("client-1", null);
		pool.addUser("alice", "pw", true);
		assertEquals("alice", cognito(null, pool).get("alice").getUsername());
		assertNull(cognito(null, pool).get("nobody"));
	}

	@Test
	void validateWithAndWithoutClientSecret() {
		for (String secret : new String[]{"s3cret", "", null}) {
			InMemoryUserPool pool = new InMemoryUserPool("client-1", secret == null || secret.isEmpty() ? null : secret);
			UserType alice = pool.addUser("alice", "right", true, "email", "alice@example.com", "cognito:mfa", "none");
			alice.setUserCreateDate(new Date(0));
			alice.setUserLastModifiedDate(new Date(86_400_000L + 3_723_000L));
			StringMap result = cognito(secret, pool).validate("alice", "right");
			assertEquals("alice", result.get("username"));
			assertEquals("1970-01-01T00:00:00Z", result.get("user_create_date"));
			assertEquals("1970-01-02T01:02:03Z", result.get("user_last_modified_date"));
			assertEquals("CONFIRMED", result.get("user_status"));
			assertEquals("alice@example.com", result.get("email"));
			assertEquals("none", result.get("cognito:mfa"));
		}
	}

	@Test
	void validateAnswersNullWhenAuthenticationFails() {
		InMemoryUserPool pool = new InMemoryUserPool("client-1", "s3cret");
		pool.addUser("alice", "right", true);
		pool.addUser("carol", "right", false);
		assertNull(cognito("s3cret", pool).validate("alice", "wrong"));
		assertNull(cognito("other", pool).validate("alice", "right"));
		assertNull(cognito("s3cret", pool).validate("carol", "right"));
		assertNull(cognito("s3cret", pool).validate("nobody", "right"));
	}
}
