// Stand-in for Firebase components: r6.b_2.
package r6;

public class b_2 {
}
