// Stand-in for Play services base/auth: C4.i_2.
package C4;

public class i_2 {
}
