/*
 * SDK error codes handed to ResultCallback.onError and published through SdkManager's live data.
 */
package channel;

public enum ChannelError {
    Unknown(1),
    InvalidParameters(2),
    InvalidEndpoint(3),
    ModuleNotInitialized(4),
    ApplicationNotExist(5),
    AppIdNotSet(6),
    FetchRemoteConfigFailed(7);

    private final int code;

    ChannelError(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
