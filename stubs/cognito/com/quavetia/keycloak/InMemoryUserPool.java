// Stand-in for AWS Cognito user pools (a sign-in service): one pool and one app client held in memory, for tests and the example only.
package com.quavetia.keycloak;

import com.amazonaws.services.cognitoidp.AbstractAWSCognitoIdentityProvider;
import com.amazonaws.services.cognitoidp.model.AdminGetUserRequest;
import com.amazonaws.services.cognitoidp.model.AdminGetUserResult;
import com.amazonaws.services.cognitoidp.model.AdminInitiateAuthRequest;
import com.amazonaws.services.cognitoidp.model.AdminInitiateAuthResult;
import com.amazonaws.services.cognitoidp.model.AttributeType;
import com.amazonaws.services.cognitoidp.model.AuthFlowType;
import com.amazonaws.services.cognitoidp.model.AuthenticationResultType;
import com.amazonaws.services.cognitoidp.model.ListUsersRequest;
import com.amazonaws.services.cognitoidp.model.ListUsersResult;
import com.amazonaws.services.cognitoidp.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidp.model.UserNotFoundException;
import com.amazonaws.services.cognitoidp.model.UserType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class InMemoryUserPool extends AbstractAWSCognitoIdentityProvider {
	public static final int PAGE_SIZE = 2;

	private final String clientId;

	private final String clientSecret;

	private final Map<String, UserType> users = new LinkedHashMap<>();

	private final Map<String, String> passwords = new LinkedHashMap<>();

	/**
	 * clientSecret is null for an app client without a secret.
	 */
	public InMemoryUserPool(String clientId, String clientSecret) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	/**
	 * attributes are name, value pairs.
	 */
	public UserType addUser(String username, String password, boolean enabled, String... attributes) {
		List<AttributeType> list = new ArrayList<>();
		for (int i = 0; i < attributes.length; i += 2) {
			list.add(new AttributeType().withName(attributes[i]).withValue(attributes[i + 1]));
		}
		Date now = new Date();
		UserType user = new UserType().withUsername(username).withEnabled(enabled).withUserStatus("CONFIRMED")
			.withUserCreateDate(now).withUserLastModifiedDate(now).withAttributes(list);
		users.put(username, user);
		passwords.put(username, password);
		return user;
	}

	@Override
	public ListUsersResult listUsers(ListUsersRequest request) {
		List<UserType> all = new ArrayList<>(users.values());
		String token = request.getPaginationToken();
		int start = token == null ? 0 : Integer.parseInt(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
		int end = Math.min(start + PAGE_SIZE, all.size());
		String next = end < all.size() ? Base64.getEncoder().encodeToString(Integer.toString(end).getBytes(StandardCharsets.UTF_8)) : null;
		return new ListUsersResult().withUsers(all.subList(start, end)).withPaginationToken(next);
	}

	@Override
	public AdminGetUserResult adminGetUser(AdminGetUserRequest request) {
		UserType user = find(request.getUsername());
		return new AdminGetUserResult().withUsername(user.getUsername()).withEnabled(user.getEnabled()).withUserStatus(user.getUserStatus())
			.withUserCreateDate(user.getUserCreateDate()).withUserLastModifiedDate(user.getUserLastModifiedDate())
			.withUserAttributes(user.getAttributes());
	}

	@Override
	public AdminInitiateAuthResult adminInitiateAuth(AdminInitiateAuthRequest request) {
		Map<String, String> params = request.getAuthParameters();
		String username = params.get("USERNAME");
		if (!AuthFlowType.ADMIN_USER_PASSWORD_AUTH.toString().equals(request.getAuthFlow()) || !clientId.equals(request.getClientId())) {
			throw new NotAuthorizedException("Unknown app client or flow");
		}
		if (clientSecret != null && !secretHash(username).equals(params.get("SECRET_HASH"))) {
			throw new NotAuthorizedException("Unable to verify secret hash for client " + clientId);
		}
		UserType user = find(username);
		if (!user.getEnabled() || !passwords.get(username).equals(params.get("PASSWORD"))) {
			throw new NotAuthorizedException("Incorrect username or password, or user is disabled.");
		}
		return new AdminInitiateAuthResult().withAuthenticationResult(new AuthenticationResultType().withAccessToken(UUID.randomUUID().toString())
			.withIdToken(UUID.randomUUID().toString()).withRefreshToken(UUID.randomUUID().toString()).withTokenType("Bearer").withExpiresIn(3600));
	}

	private UserType find(String username) {
		UserType user = users.get(username);
		if (user == null) {
			throw new UserNotFoundException("User does not exist.");
		}
		return user;
	}

	private String secretHash(String username) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(clientSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return Base64.getEncoder().encodeToString(mac.doFinal((username + clientId).getBytes(StandardCharsets.UTF_8)));
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
