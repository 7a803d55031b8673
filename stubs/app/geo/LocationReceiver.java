/*
 * Stand-in for a library location receiver (readable name; library unclear): holds the callback
 * updates go to; null stops delivery.
 */
package app.geo;

public class LocationReceiver {
    public Object callback;

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
