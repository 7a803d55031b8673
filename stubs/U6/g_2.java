// Stand-in for Play services base/auth: U6.g_2.
package U6;

public class g_2 {
}
