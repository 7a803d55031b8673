// Stand-in for Play services ads-identifier: f4.b_2.
package f4;

public class b_2 {
}
