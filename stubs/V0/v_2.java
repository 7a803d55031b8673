/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Util).
 * Only the members the calling code uses.
 */
package V0;

import android.os.Build;

import java.util.Arrays;

public final class v_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private v_2() {
    }

    /**
     * Index of the largest element lower than (or, if inclusive, equal to) value; -1 if there is
     * none, or 0 when stayInBounds.
     */
    public static int e(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
