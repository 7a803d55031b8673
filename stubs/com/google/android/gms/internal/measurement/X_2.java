// Stand-in for Play services measurement: com.google.android.gms.internal.measurement.X_2.
package com.google.android.gms.internal.measurement;

public class X_2 {
}
