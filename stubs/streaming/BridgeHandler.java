/*
 * Stand-in for a Media3/ExoPlayer library piece (the RTSP period's task that finishes preparation on its handler).
 * Only the members the calling code uses.
 */
package streaming;

public final class BridgeHandler implements Runnable {
    private final ScriptEvaluator evaluator;

    public BridgeHandler(ScriptEvaluator evaluator, int kind) {
        this.evaluator = evaluator;
    }

    @Override
    public void run() {
        evaluator.maybeFinishPrepare();
    }
}
