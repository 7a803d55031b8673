/*
 * Stand-in for an AndroidX core library class (JobIntentService.WorkEnqueuer (b ensureJobId, a enqueueWork); JobIntentService internals (renamed)).
 * Only the members the calling code uses.
 */
package g0;

public class x_2 {
}
