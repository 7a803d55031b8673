/*
 * Stand-in for a Media3/ExoPlayer library class (DefaultAudioSink built from its Builder; readable
 * name): holds the builder whose settings the audio renderer uses.
 */
package audio;

import player.PlayerBuilder;

public class AudioRendererFactory {
    public final PlayerBuilder builder;

    public AudioRendererFactory(PlayerBuilder builder) {
        this.builder = builder;
    }
}
