/*
 * Timer callbacks of the default SdkManager delegate (SdkHelper).
 */
package timing;

public interface TimerListener {
    void onFlushTimer(long time);

    void onDelayElapsed(long delay);
}
