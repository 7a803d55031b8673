/*
 * Sends one sign-in or revoke request to the service and completes when the matching callback
 * arrives. mode picks the request: 0 sends transaction 102 with a type 0 SignInCallbackStub, and
 * any other value sends 103 with a type 1 stub. That stub later calls e on this object with the
 * returned Status.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import o4.s_2;

import p4.A_2;

/**
 * A concrete BasePendingResult class to be used for the sign-in service calls.
 */
public final class SignInPendingResult
    extends BasePendingResult {
    public final int mode;

    /**
     * Constructs a new SignInPendingResult.
     *
     * @param googleApiClient a not {@code null} GoogleApiClient instance.
     */
    public SignInPendingResult(final s_2 googleApiClient, int mode) {
        super(googleApiClient);
        this.mode = mode;
        A_2.i("GoogleApiClient must not be null", googleApiClient);
        A_2.i("Api must not be null", g4.a_2.a);
    }

    @Override
    public final n4.l_2 b(final Status status) {
        // The Status itself is the result, whatever the mode.
        return status;
    }

    public final void startOperation(final n4.c_2 clientContext) {
        switch (mode) {
            case 0: {
                final SignInClient client = (SignInClient) clientContext;
                // t() must return a SignInServiceProxy, or the cast throws ClassCastException.
                final C4.a_2 proxy = (SignInServiceProxy) client.t();
                final SignInCallbackStub callback = new SignInCallbackStub(this, 0);
                // The request parcel holds the interface token, then the callback binder, then 1
                // followed by the options, or 0 when there are none.
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(proxy.h);
                final int ignored = C4.i_2.a;
                obtain.writeStrongBinder(callback);
                final Parcelable signInOptions = client.signInOptions;
                if (signInOptions == null) {
                    obtain.writeInt(0);
                } else {
                    obtain.writeInt(1);
                    signInOptions.writeToParcel(obtain, 0);
                }
                proxy.e(obtain, 102);
                return;
            }
            default: {
                final SignInClient client = (SignInClient) clientContext;
                final C4.a_2 proxy = (SignInServiceProxy) client.t();
                final SignInCallbackStub callback = new SignInCallbackStub(this, 1);
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(proxy.h);
                final int ignored = C4.i_2.a;
                obtain.writeStrongBinder(callback);
                final Parcelable signInOptions = client.signInOptions;
                if (signInOptions == null) {
                    obtain.writeInt(0);
                } else {
                    obtain.writeInt(1);
                    signInOptions.writeToParcel(obtain, 0);
                }
                proxy.e(obtain, 103);
                return;
            }
        }
    }

    public final void setFailedResult(final Status status) {
        // Only a status for which l() is false gets through; it is passed through b and then into
        // e.
        A_2.a("Failed result must not be success", !status.l());
        e(b(status));
    }
}
