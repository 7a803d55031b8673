// Stand-in for Firebase components: D5.g_2.
package D5;

public class g_2 {
}
