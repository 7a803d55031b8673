/*
 * Stand-in for an AndroidX core library class (NotificationManagerCompat areNotificationsEnabled helper; JobIntentService internals (renamed)).
 * Only the members the calling code uses.
 */
package g0;

public class d0_2 {
}
