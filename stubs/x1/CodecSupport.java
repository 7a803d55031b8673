/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExtractorOutput).
 * Only the members the calling code uses.
 */
package x1;

public interface CodecSupport {
    SizeCapability unsupportedSize(int id, int type);

    void unsupported();

    void unsupportedCallback(CodecCallback seekMap);
}
