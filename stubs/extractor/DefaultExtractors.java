/*
 * Stand-in for a Media3/ExoPlayer library class (the default extractor/image decoder factory,
 * merged into the tree's BranchConfig; readable name). Only the members the calling code uses.
 */
package extractor;

import app.branch.BranchConfig;

public class DefaultExtractors {
    public static final BranchConfig DEFAULT = new BranchConfig();
}
