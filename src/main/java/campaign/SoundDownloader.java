/*
 * Maps a URL to a cache file under the app's files directory and fills it from the network only
 * when it is missing. getSoundFilePath derives the file, and downloadSound uses it to return early
 * on a cached file; otherwise it downloads, writes the bytes and deletes any partial file on
 * failure. downloadSound is static synchronized, so calls run one at a time.
 */
package campaign;

import ProtocolHub.HashUtils;
import app.parcel.PrefKeyEncoder;
import core.Logger3;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

// Downloads and caches sound resources.
public abstract class SoundDownloader {
    public static final int version;

    static {
        version = 0;
        Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Returns true for a cached or written file and false for an empty download. It throws
     * IOException for an invalid URL, an unusable directory, a failed download or write, or when
     * createNewFile returns false.
     */
    public static synchronized boolean downloadSound(Context context, String url) throws IOException {
        if (url == null || url.isEmpty() || url.contains(" ")) {
            throw new IOException("Invalid sound url: " + url);
        }
        File file = new File(getSoundFilePath(context, url));
        // mkdir creates only the last directory level, so the files directory itself must already
        // exist.
        if (file.getParentFile() != null && (file.getParentFile().exists() || file.getParentFile().mkdir())) {
            if (file.exists()) {
                Logger3.logger.info("download sound (cached): %s, %s", new Object[]{url, file});
                return true;
            }
            try {
                byte[] data = SdkUtils.downloadWithRetry(url);
                if (data.length == 0) {
                    Logger3.logger.info("download sound but no data: %s", new Object[]{url});
                    return false;
                }
                try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data)) {
                    if (file.createNewFile()) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // Write data to output stream
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = byteArrayInputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, len);
                            }
                            Logger3.logger.info("download sound success: %s, %s", new Object[]{url, file});
                            return true;
                        }
                    }
                    Logger3.logger.info("download sound create file failed: %s, %s", new Object[]{url, file});
                }
            } catch (Throwable th) {
                Logger3.logger.error(th, "download sound failed: %s", new Object[]{url});
                // A partial file is removed so a later call does not return it as cached.
                try {
                    if (file.exists()) {
                        if (file.delete()) {
                            Logger3.logger.info("delete file: %s", new Object[]{file});
                        } else {
                            Logger3.logger.info("delete file failed: %s", new Object[]{file});
                        }
                    }
                } catch (Throwable th2) {
                    Logger3.logger.error(th2, "delete file failed: %s", new Object[]{file});
                }
                throw new IOException(th);
            }
            // Reached only when createNewFile returned false.
            throw new IOException("Download sound failed: ".concat(url));
        }
        Logger3.logger.info("download sound but invalid directory: %s, %s", new Object[]{url, file});
        throw new IOException("Invalid directory: " + file);
    }

    public static String getSoundFilePath(Context context, String url) throws IOException {
        if (url == null || url.isEmpty() || url.contains(" ")) {
            throw new IOException(HashUtils.concat("Invalid sound url: ", url));
        }
        String key = PrefKeyEncoder.encode(url);

        return new File(HashUtils.joinPath(
                new StringBuilder().append(context.getFilesDir().getPath()),
                File.separator,
                "qgsdkres"))
                .getAbsolutePath() + File.separator + key;

    }
}
