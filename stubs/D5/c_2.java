// Stand-in for Firebase components: D5.c_2.
package D5;

public class c_2 {
}
