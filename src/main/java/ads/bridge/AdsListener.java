/*
 * Page-side ads listener held weakly in CallbackTarget.callbacks; CodecBridge hands each listener's
 * event params the SDK user agent.
 */
package ads.bridge;

public interface AdsListener {
}
