// Stand-in for Play services ads-identifier: f4.a_2.
package f4;

public class a_2 {
}
