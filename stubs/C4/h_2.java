// Stand-in for Play services base/auth: C4.h_2.
package C4;

public class h_2 {
}
