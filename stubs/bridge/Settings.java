/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a readable name).
 * Its player holds a player.Config.
 * Only the members the calling code uses.
 */
package bridge;

import player.Config;

public class Settings {
    public final Player player = new Player();

    public static final class Player {
        public Config config;
    }
}
