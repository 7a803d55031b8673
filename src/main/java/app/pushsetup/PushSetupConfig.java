/*
 * The FCM set-up parameters of one SdkManager configure run.
 */
package app.pushsetup;

public final class PushSetupConfig {
    public final boolean useMinevelFcmKey;

    public PushSetupConfig(boolean useMinevelFcmKey) {
        this.useMinevelFcmKey = useMinevelFcmKey;
    }

    @Override
    public String toString() {
        return "PushSetupConfig(useMinevelFcmKey=" + useMinevelFcmKey + ")";
    }
}
