/*
 * Receives sign-in and revoke replies over Binder and passes their Status to the owning
 * SignInPendingResult. type decides which reply the stub accepts: 0 takes onSignIn, 1 takes
 * onRevoke, and the other call throws.
 */
package auth.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder call back interface use in communication with a {@link com.google.android.gms.common.api.internal.BasePendingResult}.
 */
public final class SignInCallbackStub extends C4.h_2 implements SignInCallbacks {
    public final int type;

    public final SignInPendingResult owner;

    public SignInCallbackStub(final SignInPendingResult owner, int type) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onRevoke(final Status status) {
        // Only a stub built with type 1, as SignInPendingResult builds for its non-zero mode,
        // accepts a revoke reply.
        switch (type) {
            case 1:
                owner.e(status);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // C4.h_2
    public final boolean O(int code, Parcel data, Parcel reply) {
        Status status;
        switch (code) {
            case 101: {
                GoogleSignInAccount account = (GoogleSignInAccount) C4.i_2.a(data, GoogleSignInAccount.CREATOR);
                status = (Status) C4.i_2.a(data, Status.CREATOR);
                C4.i_2.b(data);
                throw new UnsupportedOperationException();
            }
            case 102:
                status = (Status) C4.i_2.a(data, Status.CREATOR);
                C4.i_2.b(data);
                this.onSignIn(status);
                break;
            case 103:
                status = (Status) C4.i_2.a(data, Status.CREATOR);
                C4.i_2.b(data);
                this.onRevoke(status);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public void onSignIn(final Status status) {
        switch (type) {
            case 0:
                owner.e(status);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
