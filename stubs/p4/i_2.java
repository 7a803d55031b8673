// Stand-in for Play services base/auth: p4.i_2.
package p4;

public class i_2 {
}
