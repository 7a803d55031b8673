/*
 * What the user allowed: data tracking as a whole (enabled), the advertising id and location.
 * ConsentBuilder reads it from preferences and ConsentStore writes it back.
 */
package consent;

public final class ConsentSettings {
    /** Updated from the settings when they change; nothing is required by default. */
    public interface Requirements {
        void update(ConsentSettings settings);
    }

    public boolean enabled = true;
    public boolean adTrackingAllowed = true;
    public boolean locationAllowed = true;
    /** Where these settings were read from (the ConsentBuilder), or null. */
    public Object source;
    public Requirements requirements;

    @Override
    public String toString() {
        return "ConsentSettings(enabled=" + enabled + ", adTrackingAllowed=" + adTrackingAllowed
                + ", locationAllowed=" + locationAllowed + ")";
    }
}
