// Stand-in for Play services auth: auth.signin.SignInCallbacks.
package auth.signin;

public class SignInCallbacks {
}
