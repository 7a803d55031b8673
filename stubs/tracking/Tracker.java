// Stand-in for Firebase Crashlytics: MetaDataStore as the user metadata saves into it (user id, custom keys).
package tracking;

import app.tasks.SessionWriter;
import java.io.File;
import java.util.Map;

public class Tracker extends SessionWriter {
    public Tracker(File root) {
        super(root);
    }

    public void saveValue(String sessionId, String userId) {
        writeUserId(sessionId, userId);
    }

    public void saveMap(String sessionId, Map map, boolean internal) {
        writeKeyValues(sessionId, map, internal);
    }
}
