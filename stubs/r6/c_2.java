// Stand-in for Firebase components: r6.c_2.
package r6;

public class c_2 {
}
