// Stand-in for Play services base: com.google.android.gms.common.api.internal.BasePendingResult.
package com.google.android.gms.common.api.internal;

public class BasePendingResult {
}
