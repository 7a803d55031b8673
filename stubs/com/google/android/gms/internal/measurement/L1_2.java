// Stand-in for Play services measurement: com.google.android.gms.internal.measurement.L1_2.
package com.google.android.gms.internal.measurement;

public class L1_2 {
}
