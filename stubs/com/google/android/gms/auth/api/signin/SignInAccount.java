// Stand-in for Play services auth: com.google.android.gms.auth.api.signin.SignInAccount.
package com.google.android.gms.auth.api.signin;

public class SignInAccount {
}
