// Stand-in for Play services base: RemoteCall (Q runs the call on the connected client and completes
// the task completion source).
package o4;

public interface l_2 {
    void Q(Object client, Object completionSource);
}
