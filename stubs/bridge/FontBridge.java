/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import emoji.FontInfo;
import emoji.FontState;

import java.util.List;

/** Finds an installed emoji font provider; null when the device has none. */
public final class FontBridge {
    static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

    private FontBridge() {}

    public static FontInfo loadFontInfo(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent(ACTION_LOAD_EMOJI_FONT), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null) {
                return new FontInfo(new FontState(context, provider.authority));
            }
        }
        return null;
    }
}
