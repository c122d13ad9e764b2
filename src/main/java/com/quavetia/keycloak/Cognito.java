/*
 * Wraps an AWS Cognito user pool client built from a config object that supplies the region, pool
 * id, app client id and secret, and access keys. list pages through ListUsers until no pagination
 * token is left. get fetches one user, and validate fetches one only after admin user/password
 * authentication has succeeded, flattening the record and its attributes into a string map with
 * UTC timestamps. The public wrappers catch every Throwable, print the stack trace and return an
 * empty array or null, while _get and auth let exceptions reach the caller.
 */
package com.quavetia.keycloak;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.cognitoidp.AWSCognitoIdentityProvider;
import com.amazonaws.services.cognitoidp.AWSCognitoIdentityProviderClientBuilder;
import com.amazonaws.services.cognitoidp.model.AdminGetUserRequest;
import com.amazonaws.services.cognitoidp.model.AdminGetUserResult;
import com.amazonaws.services.cognitoidp.model.AdminInitiateAuthRequest;
import com.amazonaws.services.cognitoidp.model.AdminInitiateAuthResult;
import com.amazonaws.services.cognitoidp.model.AttributeType;
import com.amazonaws.services.cognitoidp.model.AuthFlowType;
import com.amazonaws.services.cognitoidp.model.ListUsersRequest;
import com.amazonaws.services.cognitoidp.model.ListUsersResult;
import com.amazonaws.services.cognitoidp.model.UserType;

import haxe.Log;
import haxe.crypto.Base64;
import haxe.crypto.HashMethod;
import haxe.crypto.Hmac;
import haxe.ds.StringMap;
import haxe.io.Bytes;
import haxe.jvm.Jvm;
import haxe.jvm.annotation.ClassReflectionInformation;
import haxe.root.Array;
import haxe.root.Std;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

@SuppressWarnings(value = "unchecked")
@ClassReflectionInformation(hasSuperClass = false)
public class Cognito extends haxe.jvm.Object {
	public String region;

	/**
	 * Pool targeted by every request; the region is read only by the constructor, so setting it
	 * later does not rebuild the client.
	 */
	public String userPoolId;

	public String clientId;

	/**
	 * A null or empty value means no SECRET_HASH is computed in auth.
	 */
	public String clientSecret;

	/**
	 * Built once in the constructor with static credentials; every Cognito call in this class goes
	 * through it.
	 */
	public AWSCognitoIdentityProvider client;

	public Array list() {
		try {
			Array ret = Array.ofNative(new UserType[0]);
			// A null token on the first request asks for the first page, and the loop stops once a
			// response carries no token.
			String paginationToken = null;
			do {
				ListUsersResult result = this.client.listUsers(new ListUsersRequest().withUserPoolId(this.userPoolId).withPaginationToken(paginationToken));
				paginationToken = result.getPaginationToken();
				Log.trace
					.invoke_5("paginationToken", new haxe.generated.Anon0("com.quavetia.keycloak.Cognito", Array.ofNative(new Object[]{paginationToken}),
						"src/haxe/com/quavetia/keycloak/Cognito.hx", 52, "list"));
				// Each page's users are copied into a batch and appended to the running result.
				Array batch = Array.ofNative(new UserType[0]);
				for (UserType user: result.getUsers()) {
					batch.push(user);
				}
				ret = ret.concat(batch);
			} while (!(paginationToken == null));
			return ret;
		} catch(java.lang.Throwable e) {
			haxe.Exception ex = haxe.Exception.caught(e);
			final java.lang.Throwable t = Std.isOfType(ex, java.lang.Throwable.class) ? ex : null;
			if (t != null) {
				t.printStackTrace();
			}
			// A failure on any page drops pages already read, so callers cannot tell an error from
			// an empty pool.
			return Array.ofNative(new UserType[0]);
		}
	}

	public AdminGetUserResult get(String username) {
		try {
			return this._get(username);
		} catch(java.lang.Throwable e) {
			haxe.Exception ex = haxe.Exception.caught(e);
			final java.lang.Throwable t = Std.isOfType(ex, java.lang.Throwable.class) ? ex : null;
			if (t != null) {
				t.printStackTrace();
			}
			// Any error, including an unknown user, yields null.
			return null;
		}
	}

	public StringMap validate(String username, String password) {
		try {
			// auth throws on a rejected password, so _get is skipped and null is returned; a
			// non-null map therefore means the credentials were accepted. The returned tokens are
			// discarded.
			this.auth(username, password);
			AdminGetUserResult user = this._get(username);
			StringMap ret = new StringMap();
			ret.set("username", user.getUsername());
			ret.set("user_create_date", this.formatDate(user.getUserCreateDate()));
			ret.set("user_last_modified_date", this.formatDate(user.getUserLastModifiedDate()));
			ret.set("user_status", user.getUserStatus());
			ret.set("preferred_mfa_setting", user.getPreferredMfaSetting());
			// Attributes are set after the fixed keys, so an attribute named like one of them,
			// such as "username", overwrites it.
			for (AttributeType attr: user.getUserAttributes()) {
				ret.set(attr.getName(), attr.getValue());
			}
			return ret;
		} catch(java.lang.Throwable e) {
			haxe.Exception ex = haxe.Exception.caught(e);
			final java.lang.Throwable t = Std.isOfType(ex, java.lang.Throwable.class) ? ex : null;
			if (t != null) {
				t.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Unlike get, this does no error handling; callers such as validate rely on the exception.
	 */
	public AdminGetUserResult _get(String username) {
		return this.client.adminGetUser(new AdminGetUserRequest().withUserPoolId(this.userPoolId).withUsername(username));
	}

	public AdminInitiateAuthResult auth(String username, String password) {
		AdminInitiateAuthRequest request = new AdminInitiateAuthRequest().withUserPoolId(this.userPoolId).withClientId(this.clientId)
			.withAuthFlow(AuthFlowType.ADMIN_USER_PASSWORD_AUTH);
		HashMap params = new HashMap();
		params.put("USERNAME", username);
		params.put("PASSWORD", password);
		// A null or empty client secret means the app client has no secret, so no SECRET_HASH is sent
		switch ((this.clientSecret == null) ? 0 : (this.clientSecret.equals("") ? 1 : 2)) {
		// An empty secret sends only USERNAME and PASSWORD.
		case 1: {
			return this.client.adminInitiateAuth(request.withAuthParameters(params));
		}
		// For example, username "user1" and client id "abc" give the HMAC message "user1abc",
		// keyed by the secret.
		case 2: {
			// SECRET_HASH = Base64(HMAC-SHA256(clientSecret, username + clientId))
			Hmac digest = new Hmac(HashMethod.SHA256);
			Bytes raw = digest.make(Bytes.ofString(this.clientSecret, null), Bytes.ofString(Jvm.stringConcat(username, this.clientId), null));
			params.put("SECRET_HASH", Base64.encode(raw, null));
			return this.client.adminInitiateAuth(request.withAuthParameters(params));
		}
		}

		// Reached only when clientSecret is null, so no SECRET_HASH is sent.
		return this.client.adminInitiateAuth(request.withAuthParameters(params));
	}

	public String formatDate(Date date) {
		// The 'Z' is a literal, so the text is correct only because the zone is forced to UTC
		// below; a new formatter per call avoids sharing a SimpleDateFormat across threads.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(date);
	}

	/**
	 * Each key is read either as a typed field or reflectively by name, so config must provide
	 * region, userPoolId, clientId, clientSecret, accessKeyId and secretAccessKey; the access keys
	 * go only into the credentials and are not stored.
	 */
	public Cognito(Object config) {
		this.region = config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).region : ((String) (Jvm.readField(config, "region")));
		this.userPoolId = config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).userPoolId : ((String) (Jvm.readField(config, "userPoolId")));
		this.clientId = config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).clientId : ((String) (Jvm.readField(config, "clientId")));
		this.clientSecret = config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).clientSecret : ((String) (Jvm.readField(config, "clientSecret")));
		this.client = AWSCognitoIdentityProviderClientBuilder.standard()
			.withRegion(this.region).withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(
				config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).accessKeyId : ((String) (Jvm.readField(config, "accessKeyId"))),
				config instanceof haxe.generated.Anon1 ? ((haxe.generated.Anon1) config).secretAccessKey : ((String) (Jvm.readField(config, "secretAccessKey"))))))
			.build();
	}

	/**
	 * Leaves every field null, including client, so no Cognito call works until the fields are
	 * set.
	 */
	public Cognito(haxe.jvm.EmptyConstructor empty) {}

	/**
	 * Field names return their current values and method names return closures bound to this
	 * instance; null or unknown names go to the superclass.
	 */
	@Override
	public Object _hx_getField(String field) {
		if (field != null) {
			switch (field) {
			case "clientSecret": {
				return this.clientSecret;
			}

			case "validate": {
				return Jvm.readFieldClosure(this, "validate", new Class[]{String.class, String.class});
			}

			case "client": {
				return this.client;
			}

			case "region": {
				return this.region;
			}

			case "get": {
				return Jvm.readFieldClosure(this, "get", new Class[]{String.class});
			}

			case "_get": {
				return Jvm.readFieldClosure(this, "_get", new Class[]{String.class});
			}

			case "auth": {
				return Jvm.readFieldClosure(this, "auth", new Class[]{String.class, String.class});
			}

			case "list": {
				return Jvm.readFieldClosure(this, "list", new Class[0]);
			}

			case "formatDate": {
				return Jvm.readFieldClosure(this, "formatDate", new Class[]{Date.class});
			}

			case "clientId": {
				return this.clientId;
			}

			case "userPoolId": {
				return this.userPoolId;
			}

			}
		}

		return super._hx_getField(field);
	}

	@Override
	public void _hx_setField(String field, Object value) {
		// Cases match the name's hash, and equals then confirms the exact name because different
		// strings can share a hash; anything else goes to the superclass.
		switch(field.hashCode()) {
		case -1446909349: {
			if (field.equals("clientSecret")) {
				this.clientSecret = ((String) (value));
				return;
			}
			break;
		}

		case -1357712437: {
			if (field.equals("client")) {
				this.client = ((AWSCognitoIdentityProvider) (value));
				return;
			}
			break;
		}

		case -934795532: {
			if (field.equals("region")) {
				this.region = ((String) (value));
				return;
			}
			break;
		}

		case 908408390: {
			if (field.equals("clientId")) {
				this.clientId = ((String) (value));
				return;
			}
			break;
		}

		case 1501535746: {
			if (field.equals("userPoolId")) {
				this.userPoolId = ((String) (value));
				return;
			}
			break;
		}

		}

		super._hx_setField(field, value);
	}
}
