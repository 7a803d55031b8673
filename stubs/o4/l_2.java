// Stand-in for Play services base/auth: o4.l_2.
package o4;

public class l_2 {
}
