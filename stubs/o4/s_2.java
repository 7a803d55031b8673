// Stand-in for Play services base/auth: GoogleApiClient as the pending results take it.
package o4;

public abstract class s_2 extends n4.i_2 {
}
