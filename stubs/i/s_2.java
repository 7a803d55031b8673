// Stand-in for Play services / maps plugin: i.s_2.
package i;

public class s_2 {
}
