/*
 * Error for an HTTP answer whose status is not 200, with the status and the response text.
 */
package app.net;

public final class HttpError extends Exception {
    public final int status;
    public final String text;

    public HttpError(int status, String text) {
        super("HTTP " + status + ": " + text);
        this.status = status;
        this.text = text;
    }
}
