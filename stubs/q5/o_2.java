// Stand-in for Play services base/auth: q5.o_2.
package q5;

public class o_2 {
}
