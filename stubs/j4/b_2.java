// Stand-in for Play services base/auth: j4.b_2.
package j4;

public class b_2 {
}
