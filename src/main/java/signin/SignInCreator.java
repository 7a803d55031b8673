/*
 * Rebuilds one of three sign-in types from a Parcel, chosen by kind: 0 gives GoogleSignInAccount,
 * 1 gives GoogleSignInOptions, and any other value gives SignInAccount; newArray uses the same
 * mapping. Each branch reads field headers in a loop until the parcel position reaches the end
 * offset returned by E3.s. It dispatches on the header's low 16 bits and passes unknown ids to
 * E3.r. After the loop it passes the end offset to E3.h, then calls the constructor.
 */
package signin;

import L4.E3;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class SignInCreator implements Parcelable.Creator {
    /**
     * kind is fixed per instance, so one creator object always produces the same type.
     */
    public final int kind;

    public SignInCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                int end = E3.s(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0;
                int field1 = 0;
                // Fields may arrive in any order or be missing; a missing field keeps its initial
                // null, 0 or false.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the header's low 16 bits as the field id; for example, a
                    // header whose low bits are 0x000A goes to case 10, the Scope list.
                    switch ((char) header) {
                        case 1:
                            field1 = E3.o(parcel, header);
                            break;
                        case 2:
                            field2 = E3.d(parcel, header);
                            break;
                        case 3:
                            field3 = E3.d(parcel, header);
                            break;
                        case 4:
                            field4 = E3.d(parcel, header);
                            break;
                        case 5:
                            field5 = E3.d(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) E3.c(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = E3.d(parcel, header);
                            break;
                        case 8:
                            field8 = E3.p(parcel, header);
                            break;
                        case 9:
                            field9 = E3.d(parcel, header);
                            break;
                        case 10:
                            scopes = E3.g(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = E3.d(parcel, header);
                            break;
                        case 12:
                            field12 = E3.d(parcel, header);
                            break;
                        // Unrecognised ids go to E3.r, and the loop moves on to the next header.
                        default:
                            E3.r(parcel, header);
                            break;
                    }
                }
                E3.h(parcel, end);
                // Constructor arguments follow field ids 1 to 12 in order, with the long from id 8
                // and the Scope list from id 10.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }

            case 1: {
                int end = E3.s(parcel);

                int field1 = 0;
                ArrayList scopes = null;

                Account account = null;

                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;

                String field7 = null;
                String field8 = null;

                ArrayList field9 = null;

                String field10 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: field1 = E3.o(parcel, header); break;
                        case 2: scopes = E3.g(parcel, header, Scope.CREATOR); break;
                        case 3: account = (Account) E3.c(parcel, header, Account.CREATOR); break;
                        case 4: field4 = E3.i(parcel, header); break;
                        case 5: field5 = E3.i(parcel, header); break;
                        case 6: field6 = E3.i(parcel, header); break;
                        case 7: field7 = E3.d(parcel, header); break;
                        case 8: field8 = E3.d(parcel, header); break;
                        case 9: field9 = E3.g(parcel, header, k4.a_2.CREATOR); break;
                        case 10: field10 = E3.d(parcel, header); break;
                        default: E3.r(parcel, header); break;
                    }
                }

                E3.h(parcel, end);
                // The list read for id 9 passes through GoogleSignInOptions.o before reaching the
                // constructor; the other nine values are passed directly.
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.o(field9), field10);
            }

            default: {
                int end = E3.s(parcel);
                // The two strings start as empty rather than null, so a parcel without id 4 or id
                // 8 still gives non-null values; only the account can remain null.
                String field4 = "";
                GoogleSignInAccount account = null;
                String field8 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 4) {
                        field4 = E3.d(parcel, header);
                    } else if (fieldId != 7) {
                        // '\b' is the char with code 8, so this chain handles ids 4, 7 and 8 and
                        // sends every other id to E3.r.
                        if (fieldId != '\b') {
                            E3.r(parcel, header);
                        } else {
                            field8 = E3.d(parcel, header);
                        }
                    } else {
                        account = (GoogleSignInAccount) E3.c(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                E3.h(parcel, end);
                return new SignInAccount(field4, account, field8);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new GoogleSignInAccount[i];
            case 1:
                return new GoogleSignInOptions[i];
            default:
                return new SignInAccount[i];
        }
    }
}
