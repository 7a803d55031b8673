// Stand-in for the Flutter embedding's MethodChannel.Result (renamed, as the SDK's channel result
// handler answers through it).
package messaging;

public interface ErrorReporter {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
