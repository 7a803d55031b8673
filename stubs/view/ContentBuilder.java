/*
 * Stand-in for an AndroidX core piece (ContentInfoCompat.BuilderCompat).
 * Only the members the calling code uses.
 */
package view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload buildPayload();

    void setContentFlags(int flags);

    void setExtras(Bundle extras);

    void setImageUri(Uri uri);
}
