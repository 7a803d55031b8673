/*
 * Stand-in for a store install-referrer client interface (InstallReferrerStateListener; readable
 * name): gets the setup result code (0 ok, 1 service unavailable, 2 feature not supported,
 * 3 developer error).
 */
package app.signal;

public interface SignalFlag {
    void onSetupResult(int responseCode);
}
