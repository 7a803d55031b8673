// Stand-in for Play services base/auth: o4.s_2.
package o4;

public class s_2 {
}
