// Stand-in for Play services base/auth: g4.a_2.
package g4;

public class a_2 {
}
