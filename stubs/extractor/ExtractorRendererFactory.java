/*
 * Stand-in for a Media3/ExoPlayer library class (ImageRenderer built on a decoder factory; readable
 * name). The decoding engine is not rebuilt: it keeps its factory.
 */
package extractor;

import app.branch.BranchConfig;
import app.sdk.Renderer;

public class ExtractorRendererFactory implements Renderer {
    public final BranchConfig decoderFactory;

    public ExtractorRendererFactory(BranchConfig decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
