// Stand-in for Play services auth: the ISignInService binder proxy.
package auth.signin;

import android.os.IBinder;

public final class SignInServiceProxy extends C4.a_2 {
    public SignInServiceProxy(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }
}
