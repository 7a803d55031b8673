// Stand-in for Play services base/auth: D7.e_2.
package D7;

public class e_2 {
}
