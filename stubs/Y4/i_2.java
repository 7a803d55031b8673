// Stand-in for Play services Tasks: Y4.i_2.
package Y4;

public class i_2 {
}
