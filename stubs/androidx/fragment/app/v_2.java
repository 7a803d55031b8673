/*
 * Stand-in for the AndroidX Fragment class (renamed members): o is onActivityResult, which a
 * fragment overrides to receive a result; the base does nothing.
 */
package androidx.fragment.app;

import android.content.Intent;

public class v_2 {
    public void o(int requestCode, int resultCode, Intent data) {
    }
}
