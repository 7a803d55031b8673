// Stand-in for Play services base/auth: p4.A_2.
package p4;

public class A_2 {
}
