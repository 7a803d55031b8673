/*
 * Builds the path of a preferences file under the app's files directory. For the name "settings",
 * the result is <filesDir>/datastore/settings.preferences_pb.
 */
package app.bridge2;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreFiles {
    public static final File preferencesFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String fileName = name.concat(".preferences_pb");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Only computes the path; nothing is created on disk.
        File file = new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
        return file;
    }
}
