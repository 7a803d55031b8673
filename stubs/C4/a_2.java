// Stand-in for Play services base/auth: C4.a_2.
package C4;

public class a_2 {
}
