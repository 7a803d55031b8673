// Stand-in for Play services measurement: com.google.android.gms.internal.measurement.W_2.
package com.google.android.gms.internal.measurement;

public class W_2 {
}
