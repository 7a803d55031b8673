// Stand-in for Play services base/auth: o4.q_2.
package o4;

public class q_2 {
}
