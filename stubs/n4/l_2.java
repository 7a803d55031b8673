// Stand-in for Play services base/auth: n4.l_2.
package n4;

public class l_2 {
}
