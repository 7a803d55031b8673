// Stand-in for Play services base/auth: n4.c_2.
package n4;

public class c_2 {
}
