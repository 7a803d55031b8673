// Stand-in for renamed kotlin-stdlib kotlin.Lazy (of a MessageCodec): it is the real kotlin.Lazy.
package app.lazy;

import kotlin.Lazy;

public interface LazyCodec extends Lazy<Object> {
}
