/*
 * Stand-in for a renamed AndroidX AppCompat internal (AppCompatImageView).
 * Only the members the calling code uses.
 */
package n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class x_2 extends ImageView {
    public x_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
