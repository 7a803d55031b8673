/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ParsingLoadable.Parser).
 * Only the members the calling code uses.
 */
package t1;

import X0.DataSource;
import android.net.Uri;

import java.io.IOException;

public interface Decoder {
    Object readContent(Uri uri, DataSource dataSource) throws IOException;
}
