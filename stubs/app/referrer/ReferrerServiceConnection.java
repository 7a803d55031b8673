/*
 * Stand-in for a store install-referrer client library class (install-referrer client piece (service connection, AIDL interface, listener, logger) used by BridgeHandler.startConnection).
 * Only the members the calling code uses.
 */
package app.referrer;

public class ReferrerServiceConnection {
}
