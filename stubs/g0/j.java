/*
 * Stand-in for an AndroidX core library class (JobIntentService (static f lock, b(Context, ComponentName, boolean, int) getWorkEnqueuer); base of NotificationJobIntentService, which must add onHandleWork; JobIntentService internals (renamed)).
 * Only the members the calling code uses.
 */
package g0;

public class j {
}
