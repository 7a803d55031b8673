package campaign;

public final class NetworkErrorException extends SdkException {
    public static final NetworkErrorException INSTANCE = new NetworkErrorException();

    public NetworkErrorException() {
    }
}
