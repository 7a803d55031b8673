// Stand-in for Play services base/auth: n4.b_2.
package n4;

public class b_2 {
}
