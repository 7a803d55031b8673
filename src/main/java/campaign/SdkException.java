/*
 * Abstract base for the SDK's checked exceptions, passing the four standard Exception constructors
 * through unchanged.
 */
package campaign;

public abstract class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(String str) {
        super(str);
    }

    public SdkException(String str, Throwable th) {
        super(str, th);
    }

    public SdkException(Throwable th) {
        super(th);
    }
}
