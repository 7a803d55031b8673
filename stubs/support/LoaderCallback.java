/*
 * Stand-in for an AndroidX emoji2 piece (EmojiCompat.MetadataRepoLoaderCallback).
 * Only the members the calling code uses.
 */
package support;

import emojidata.EmojiRepo;

public interface LoaderCallback {
    void onLoaded(EmojiRepo repo);

    void onFailed(Throwable throwable);
}
