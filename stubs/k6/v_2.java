// Stand-in for Firebase components: k6.v_2.
package k6;

public class v_2 {
}
