// Stand-in for Play services Tasks: K4.L6_2.
package K4;

public class L6_2 {
}
