package com.quavetia.keycloak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import haxe.generated.Anon2;

import org.junit.jupiter.api.Test;

class ValidatorTest {
	/**
	 * A dynamic Haxe object, read by field name.
	 */
	static Validator validator(String clientSecret, InMemoryUserPool pool) {
		Anon2 config = new Anon2(null);
		config._hx_setField("region", "eu-west-1");
		config._hx_setField("userPoolId", "eu-west-1_pool");
		config._hx_setField("clientId", "client-1");
		config._hx_setField("clientSecret", clientSecret);
		config._hx_setField("accessKeyId", "AKIATEST");
		config._hx_setField("secretAccessKey", "secret-key");
		Validator validator = new Validator(config);
		assertEquals("client-1", validator.clientId);
		validator.client = pool;
		return validator;
	}

	@Test
	void existsOnlyForAnEnabledUser() {
		InMemoryUserPool pool = new InMemoryUserPool("client-1", null);
		pool.addUser("alice", "pw", true);
		pool.addUser("carol", "pw", false);
		Validator validator = validator(null, pool);
		assertTrue(validator.exists("alice"));
		assertFalse(validator.exists("carol"));
		assertFalse(validator.exists("nobody"));
	}

	@Test
	void validateThroughAClientWithASecret() {
		InMemoryUserPool pool = new InMemoryUserPool("client-1", "s3cret");
		pool.addUser("alice", "right", true, "email", "alice@example.com");
		Validator validator = validator("s3cret", pool);
		assertEquals("alice@example.com", validator.validate("alice", "right").get("email"));
		assertEquals("alice", validator.get("alice").getUsername());
		assertNull(validator.validate("alice", "wrong"));
	}
}
