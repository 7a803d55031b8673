/*
 * Outcome of one event upload, handed to FlushCallback.onResult.
 */
package analytics;

public enum FlushStatus {
    SUCCESS,
    ERROR
}
