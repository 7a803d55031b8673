// Stand-in for Play services measurement: com.google.android.gms.internal.measurement.o0_2.
package com.google.android.gms.internal.measurement;

public class o0_2 {
}
