// Stand-in for the Flutter embedding's MethodChannel.Result (under a readable name): the answer to
// one method call, given once as a value, an error or "not implemented".
package app.channel;

public interface CallResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
