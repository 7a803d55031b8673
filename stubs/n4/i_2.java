// Stand-in for Play services base/auth: n4.i_2.
package n4;

public class i_2 {
}
