/*
 * Stand-in for an AndroidX DataStore piece (produces the store's file for a Context).
 * Only the members the calling code uses.
 */
package storage;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ContextTask implements Function0<File> {
    private final Context context;

    public ContextTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public File invoke() {
        return new File(context.getApplicationContext().getFilesDir(), "datastore");
    }
}
