// Stand-in for Play services base/auth: u4.a_2.
package u4;

public class a_2 {
}
