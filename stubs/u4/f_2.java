// Stand-in for Play services base/auth: u4.f_2.
package u4;

public class f_2 {
}
