/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DataSourceInputStream).
 * Only the members the calling code uses.
 */
package X0;

import java.io.InputStream;

public abstract class DataSource extends InputStream {
}
