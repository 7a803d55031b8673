/*
 * Local cache of campaign and notification images keyed by URL: each image is downloaded once
 * with SdkUtils.downloadWithRetry and kept in the "images" folder of the app's cache directory,
 * under a name derived from the URL.
 */
package image;

import app.parcel.PrefKeyEncoder;

import campaign.SdkUtils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCache {
    public static final ImageCache instance = new ImageCache();

    /** The cached file for url, downloaded first when missing; null when it cannot be had. */
    public synchronized File getFile(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "images");
        File file = new File(dir, PrefKeyEncoder.encode(url));
        if (file.exists()) {
            return file;
        }
        try {
            byte[] data = SdkUtils.downloadWithRetry(url);
            // a failed download gives an empty array
            if (data == null || data.length == 0 || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            File temp = new File(dir, file.getName() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(data);
            }
            return temp.renameTo(file) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void preload(Context context, String url) {
        getFile(context, url);
    }

    /** TRUE when the image is available locally, null when it is not. */
    public Boolean isValidResource(Context context, String url) {
        return getFile(context, url) != null ? Boolean.TRUE : null;
    }
}
