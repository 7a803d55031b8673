// Stand-in for Firebase Crashlytics: streams.StreamCloser.
package streams;

public class StreamCloser {
}
