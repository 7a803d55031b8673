// Stand-in for the renamed socket.io-client listener interface (io.socket.emitter.Emitter.Listener,
// a = call). d8.q_2.on adapts it to the real listener.
package d8;

public interface a_2 {
    void a(Object[] args);
}
