// Stand-in for Play services base/auth: the API options a GoogleApi is made with.
package n4;

public interface b_2 {
}
