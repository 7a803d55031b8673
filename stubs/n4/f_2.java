// Stand-in for Play services base/auth: n4.f_2.
package n4;

public class f_2 {
}
