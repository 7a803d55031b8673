// Stand-in for Play services base/auth: connection callbacks / connection-failed listener of a client.
package o4;

public interface q_2 {
}
