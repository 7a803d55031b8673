// Stand-in for Play services base/auth: p4.e_2.
package p4;

public class e_2 {
}
