/*
 * Stand-in for an AndroidX Activity library class (ActivityResult; readable name): the result code
 * and data an activity returned.
 */
package app.activity;

import android.content.Intent;

public class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
