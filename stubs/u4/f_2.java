// Stand-in for Play services base: the status callback binder of an API call; the service's reply
// (status code, 0 = success) completes the task completion source.
package u4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class f_2 extends Binder implements IInterface {
    private final int kind;
    private final Y4.i_2 completion;

    public f_2(int kind, Y4.i_2 completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            completion.b(null);
        } else {
            completion.a(new IllegalStateException("API call failed with status " + status));
        }
        return true;
    }
}
