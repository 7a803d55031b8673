/*
 * Stand-in for a Media3/ExoPlayer library piece (RTP extractor: first sequence number and timestamp).
 * Only the members the calling code uses.
 */
package streaming;

public class PacketExtractor {
    public int firstSequenceNumber;
    public long firstTimestamp;
    public boolean started;
}
