// Stand-in for Firebase Crashlytics: MetaDataStore (per-session user id, custom keys and rollout
// state files under the session's directory).
package app.tasks;

import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class SessionWriter {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final FileStore fileStore;

    /**
     * Built here from a bare root directory, whereas Crashlytics' MetaDataStore is handed a ready
     * FileStore.
     */
    public SessionWriter(File root) {
        this.fileStore = new FileStore(root);
    }

    public void writeUserId(String sessionId, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        write(fileStore.getSessionFile(sessionId, "user-data"), json.toString());
    }

    public void writeKeyValues(String sessionId, Map map, boolean internal) {
        File file = fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys");
        write(file, new JSONObject(map).toString());
    }

    /** Logs why the file's content is not valid and removes the file. */
    public static void writeError(File file, String message) {
        Log.w("FirebaseCrashlytics", message);
        deleteFile(file);
    }

    public static String serializeRollouts(List rollouts) {
        JSONArray array = new JSONArray();
        for (Object rollout : rollouts) {
            array.put(JSONObject.wrap(rollout));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("rolloutsState", array);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static void deleteFile(File file) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted file: " + file.getAbsolutePath());
        }
    }

    private static void write(File file, String text) {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            out.write(text);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Error writing session metadata.", e);
            deleteFile(file);
        }
    }

    /** The session files under one root directory: root/sessions/sessionId/name. */
    public static final class FileStore {
        private final File root;

        public FileStore(File root) {
            this.root = root;
        }

        /**
         * In this stub, session folders sit directly under the given root, unlike Crashlytics'
         * FileStore, which derives its root from the app's files directory.
         */
        public File getSessionFile(String sessionId, String name) {
            File dir = new File(new File(root, "sessions"), sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
