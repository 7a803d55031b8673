// Stand-in for Play services auth: auth.signin.SignInRegistry.
package auth.signin;

public class SignInRegistry {
}
