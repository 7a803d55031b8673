// Stand-in for Play services maps: R4.b_2.
package R4;

public class b_2 {
}
