// Stand-in for Play services auth: auth.signin.SignInServiceProxy.
package auth.signin;

public class SignInServiceProxy {
}
