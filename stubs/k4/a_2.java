// Stand-in for Play services auth: k4.a_2.
package k4;

public class a_2 {
}
