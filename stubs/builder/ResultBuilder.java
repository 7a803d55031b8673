/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the result builder that SwitchTask's kind 15 rebuilds from its results, primary
 * result and config.
 * Only the members the calling code uses.
 */
package builder;

import config.ResultConfig;

/** Collects the results, the primary and the selected one, and the result built from them. */
public class ResultBuilder {
    public Object results;
    public Object primary;
    public Object selected;
    public Object result;
    public Object config;
    public Object version;

    /** Builds the result record from the context, the results, the primary one and the config. */
    public static Object create(Object context, Object results, Object primary, ResultConfig config) {
        return new Object[] {context, results, primary, config};
    }

    public void update(Object version) {
        this.version = version;
    }
}
