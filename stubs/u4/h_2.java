// Stand-in for Play services base/auth: u4.h_2.
package u4;

public class h_2 {
}
