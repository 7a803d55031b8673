// Stand-in for Play services base/auth: m4.f_2.
package m4;

public class f_2 {
}
