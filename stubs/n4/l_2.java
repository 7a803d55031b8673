// Stand-in for Play services base/auth: Result (what a pending API call resolves to).
package n4;

public interface l_2 {
}
