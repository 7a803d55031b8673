// Stand-in for Play services base/auth: m4.e_2.
package m4;

public class e_2 {
}
