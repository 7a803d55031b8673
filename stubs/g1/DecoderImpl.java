/*
 * Stand-in for a Media3/ExoPlayer HLS library class (HlsPlaylistParser; renamed): keeps the parser
 * type and the configuration it was made for; a null configuration is allowed. The playlist model
 * is not rebuilt: readContent checks the #EXTM3U header and returns the playlist's non-empty lines.
 */
package g1;

import X0.DataSource;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import t1.Decoder;

public class DecoderImpl implements Decoder {
    public final DecoderType type;
    public final DecoderConfig config;

    public DecoderImpl(DecoderType type, DecoderConfig config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public Object readContent(Uri uri, DataSource dataSource) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(dataSource, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.trim().isEmpty()) lines.add(line.trim());
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header: " + uri);
        }
        return lines;
    }
}
