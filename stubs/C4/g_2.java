// Stand-in for Play services base/auth: C4.g_2.
package C4;

public class g_2 {
}
