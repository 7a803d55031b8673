// Stand-in for Play services base/auth: A4.f_2.
package A4;

public class f_2 {
}
