// Stand-in for Play services auth: ISignInCallbacks (sign-in and revoke replies).
package auth.signin;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks {
    void onSignIn(Status status);

    void onRevoke(Status status);
}
