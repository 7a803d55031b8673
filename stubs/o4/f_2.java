// Stand-in for Play services base/auth: o4.f_2.
package o4;

public class f_2 {
}
