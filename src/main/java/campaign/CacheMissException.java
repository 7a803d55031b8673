/*
 * Stateless SdkException whose shared INSTANCE can be reused instead of allocating one.
 */
package campaign;

public final class CacheMissException extends SdkException {
    public static final CacheMissException INSTANCE = new CacheMissException();

    public CacheMissException() {
    }
}
