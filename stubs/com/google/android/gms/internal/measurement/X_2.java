// Stand-in for Play services measurement: the setUserProperty action (client, origin, name,
// value, whether the property is set by the SDK itself).
package com.google.android.gms.internal.measurement;

public final class X_2 implements Runnable {
    private final o0_2 client;
    private final String origin;
    private final String name;
    private final Object value;
    private final boolean internal;

    public X_2(o0_2 client, String origin, String name, Object value, boolean internal) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.internal = internal;
    }

    @Override
    public void run() {
        if (value == null) {
            client.userProperties.remove(name);
        } else {
            client.userProperties.put(name, value);
        }
    }
}
