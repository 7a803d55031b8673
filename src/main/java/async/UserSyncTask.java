/*
 * After an identity reset, tells the server about the new user id: the coordinator records the
 * renewed id in the profile and flushes it.
 */
package async;

import android.content.Context;
import android.os.AsyncTask;

import campaign.SettingsProvider;

public final class UserSyncTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final int kind;

    public UserSyncTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        SettingsProvider coordinator = SettingsProvider.getInstance(context);
        coordinator.putProfileValue("minevelId", coordinator.getMinevelId());
        coordinator.flushEvents();
        return null;
    }
}
