// Stand-in for Play services measurement: com.google.android.gms.internal.measurement.a0_2.
package com.google.android.gms.internal.measurement;

public class a0_2 {
}
