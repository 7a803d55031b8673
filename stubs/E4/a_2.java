// Stand-in for Play services base/auth: E4.a_2.
package E4;

public class a_2 {
}
