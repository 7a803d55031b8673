/*
 * Stand-in for an AndroidX core library class (ContextCompat-style helper under a readable name).
 * Only the members the calling code uses.
 */
package compat;

import android.content.Context;

import java.io.File;

public final class ContextCompatHelper {
    private ContextCompatHelper() {}

    /** Returns the app's no-backup files directory. */
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
