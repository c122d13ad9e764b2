/*
 * Checks a username and password against an AWS Cognito user pool and returns the user's profile
 * as a string map. The constructor reads pool, app-client and AWS key settings from a config
 * object and builds one Cognito client that later calls reuse. validate runs auth, which starts an
 * admin password sign-in, then get, which fetches the user record, and flattens that record into
 * text; exists uses get alone. Both entry points print failures and return false or null instead
 * of throwing. Two overrides expose the fields and methods by name to the Haxe runtime.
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

import haxe.crypto.Base64;
import haxe.crypto.HashMethod;
import haxe.crypto.Hmac;
import haxe.ds.StringMap;
import haxe.generated.Anon1;
import haxe.io.Bytes;
import haxe.jvm.EmptyConstructor;
import haxe.jvm.Jvm;
import haxe.jvm.annotation.ClassReflectionInformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

@ClassReflectionInformation(hasSuperClass = false)
public class Validator extends haxe.jvm.Object {
    // config is either a typed anonymous structure or a dynamic object read by field name
    public Validator(Object config) {
        this.region = config instanceof Anon1 ? ((Anon1) config).region : (String) Jvm.readField(config, "region");
        this.userPoolId = config instanceof Anon1 ? ((Anon1) config).userPoolId : (String) Jvm.readField(config, "userPoolId");
        this.clientId = config instanceof Anon1 ? ((Anon1) config).clientId : (String) Jvm.readField(config, "clientId");
        this.clientSecret = config instanceof Anon1 ? ((Anon1) config).clientSecret : (String) Jvm.readField(config, "clientSecret");
        String accessKeyId = config instanceof Anon1 ? ((Anon1) config).accessKeyId : (String) Jvm.readField(config, "accessKeyId");
        String secretAccessKey = config instanceof Anon1 ? ((Anon1) config).secretAccessKey : (String) Jvm.readField(config, "secretAccessKey");
        // Built from the region field assigned above and fixed access keys, so region must be set
        // before this line; the client is kept for every later request.
        client = AWSCognitoIdentityProviderClientBuilder
            .standard()
            .withRegion(region)
            .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKeyId, secretAccessKey)))
            .build();
    }

    /**
     * Leaves every field null and builds no client, so get and auth fail until the fields are
     * filled, for example through _hx_setField.
     */
    public Validator(EmptyConstructor constructor) {}

    public boolean exists(String username)
    {
        try {
            // getEnabled returns a boxed flag; a null flag fails on unboxing and, like a missing
            // user or a service error, ends in false.
            return get(username).getEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public StringMap validate(String username, String password)
    {
        try {
            // The result is ignored: a wrong password or any other sign-in failure throws here, so
            // the profile is never read and the method returns null.
            auth(username, password);
            AdminGetUserResult user = get(username);
            StringMap<String> out = new StringMap<>();
            out.set("username", user.getUsername());
            // A null date makes formatDate throw, which also makes the whole call return null.
            out.set("user_create_date", formatDate(user.getUserCreateDate()));
            out.set("user_last_modified_date", formatDate(user.getUserLastModifiedDate()));
            out.set("user_status", user.getUserStatus());
            out.set("preferred_mfa_setting", user.getPreferredMfaSetting());
            // Attributes are copied last, so one whose name matches a fixed key above replaces
            // that entry.
            for (AttributeType a : user.getUserAttributes()) out.set(a.getName(), a.getValue());
            return out;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public AdminGetUserResult get(String username)
    {
        return client
                .adminGetUser((new AdminGetUserRequest())
                .withUserPoolId(userPoolId)
                .withUsername(username));
    }

    public AdminInitiateAuthResult auth(String username, String password)
    {
        // Cognito expects these exact upper-case key names for the ADMIN_USER_PASSWORD_AUTH flow;
        // SECRET_HASH is added only when a non-empty client secret is set.
        HashMap<String, String> param = new HashMap<>();
        param.put("USERNAME", username);
        param.put("PASSWORD", password);
        // SECRET_HASH = Base64(HMAC-SHA256(clientSecret, username + clientId))
        if (clientSecret != null && !clientSecret.equals("")) param.put("SECRET_HASH", Base64.encode(new Hmac(HashMethod.SHA256)
            .make(Bytes.ofString(clientSecret, null), Bytes.ofString(Jvm.stringConcat(username, clientId), null)), null));
        // Returns the raw Cognito result; rejected credentials surface as exceptions thrown by the
        // client, not as a returned value.
        return client
            .adminInitiateAuth((new AdminInitiateAuthRequest())
                .withUserPoolId(userPoolId)
                .withClientId(clientId)
                .withAuthFlow(AuthFlowType.ADMIN_USER_PASSWORD_AUTH)
                .withAuthParameters(param));
    }

    public String formatDate(Date date)
    {
        // A new formatter each call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // literal Z is accurate only because the zone is forced to UTC below. For example, the
        // instant at epoch zero gives 1970-01-01T00:00:00Z.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    public String region;
    public String userPoolId;
    public String clientId;
    /**
     * Optional; when null or empty, auth sends no SECRET_HASH.
     */
    public String clientSecret;
    /**
     * Shared by get and auth; replacing it through _hx_setField changes the client both use.
     */
    public AWSCognitoIdentityProvider client;

    // Dynamic field access used by the Haxe runtime
    @Override
    public Object _hx_getField(String name) {
        // A null name skips the switch, which would throw on null, and goes straight to the
        // superclass.
        if (name != null) {
            switch (name) {
                case "clientSecret":
                    return clientSecret;
                case "validate":
                    // Methods come back as closures bound to this instance; the parameter types
                    // pick which signature to bind.
                    return Jvm.readFieldClosure(this, "validate", new Class[]{String.class, String.class});
                case "client":
                    return client;
                case "exists":
                    return Jvm.readFieldClosure(this, "exists", new Class[]{String.class});
                case "region":
                    return region;
                case "get":
                    return Jvm.readFieldClosure(this, "get", new Class[]{String.class});
                case "auth":
                    return Jvm.readFieldClosure(this, "auth", new Class[]{String.class, String.class});
                case "formatDate":
                    return Jvm.readFieldClosure(this, "formatDate", new Class[]{Date.class});
                case "clientId":
                    return clientId;
                case "userPoolId":
                    return userPoolId;
                default:
                    break;
            }
        }
        return super._hx_getField(name);
    }

    @Override
    public void _hx_setField(String name, Object value) {
        // Only the five fields can be assigned here; method names and unknown names go to the
        // superclass.
        switch (name) {
            case "clientSecret":
                clientSecret = (String) value;
                break;
            case "client":
                client = (AWSCognitoIdentityProvider) value;
                break;
            case "region":
                region = (String) value;
                break;
            case "clientId":
                clientId = (String) value;
                break;
            case "userPoolId":
                userPoolId = (String) value;
                break;
            default:
                super._hx_setField(name, value);
                break;
        }
    }
}
