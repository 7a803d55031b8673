// Stand-in for Play services base/auth: n4.e_2.
package n4;

public class e_2 {
}
