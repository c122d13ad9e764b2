import com.amazonaws.services.cognitoidp.model.UserType;
import com.quavetia.keycloak.Cognito;
import com.quavetia.keycloak.InMemoryUserPool;

import haxe.generated.Anon1;
import haxe.root.Array;

/**
 * Lists the users of a small pool held by the InMemoryUserPool stand-in, then validates the username and password
 * given as arguments.
 */
public class CognitoExample {
	public static void main(String[] args) {
		Cognito cognito = new Cognito(new Anon1("AKIAEXAMPLE", "example-client", "example-secret", "eu-west-1", "example-key", "eu-west-1_example"));
		InMemoryUserPool pool = new InMemoryUserPool("example-client", "example-secret");
		pool.addUser("alice", "alice-password", true, "email", "alice@example.com", "sub", "0001");
		pool.addUser("bob", "bob-password", true, "email", "bob@example.com", "sub", "0002");
		pool.addUser("carol", "carol-password", false, "email", "carol@example.com", "sub", "0003");
		cognito.client = pool;

		Array users = cognito.list();
		for (int i = 0; i < users.length; i++) {
			System.out.println("user: " + ((UserType) users.get(i)).getUsername());
		}
		System.out.println("validate(" + args[0] + "): " + cognito.validate(args[0], args[1]));
	}
}
