/*
 * Stateless SdkException for a user-details URL that cannot be built or fetched.
 */
package campaign;

public final class FetchFailure extends SdkException {
    public static final FetchFailure INSTANCE = new FetchFailure();

    public FetchFailure() {
    }
}
