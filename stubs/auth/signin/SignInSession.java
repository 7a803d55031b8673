// Stand-in for Play services auth: auth.signin.SignInSession.
package auth.signin;

public class SignInSession {
}
