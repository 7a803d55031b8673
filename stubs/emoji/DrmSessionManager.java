/*
 * Stand-in for an AndroidX emoji2 library class (EmojiCompat font-loading piece (DispatchTask 3, SwitchTask 1)).
 * Only the members the calling code uses.
 */
package emoji;

import android.content.Context;

public class DrmSessionManager {
    public Context context;
}
