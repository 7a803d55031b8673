// Stand-in for Play services base: com.google.android.gms.common.api.Status.
package com.google.android.gms.common.api;

public class Status {
}
