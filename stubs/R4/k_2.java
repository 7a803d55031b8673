// Stand-in for Play services maps: R4.k_2.
package R4;

public class k_2 {
}
