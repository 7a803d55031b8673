// Stand-in for Play services base/auth: AnyClient (a connected API client).
package n4;

public interface c_2 {
}
