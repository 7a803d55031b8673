// Stand-in for Play services base/auth: GoogleApi, the base of an API entry point (a = the application Context).
package n4;

import android.content.Context;

public abstract class f_2 {
    public final Context a;
    public final D7.e_2 api;
    public final i.s_2 options;
    public final b_2 apiOptions;
    public final e_2 settings;

    public f_2(Context context, D7.e_2 api, i.s_2 options, b_2 apiOptions, e_2 settings) {
        p4.A_2.i("Null context is not permitted.", context);
        p4.A_2.i("Api must not be null.", api);
        p4.A_2.i("Settings must not be null; use Settings.DEFAULT_SETTINGS instead.", settings);
        this.a = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.apiOptions = apiOptions;
        this.settings = settings;
    }
}
