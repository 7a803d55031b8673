/*
 * Stand-in for an AndroidX core library class (JobIntentService.WorkEnqueuer (b ensureJobId, a enqueueWork); JobIntentService internals (renamed)).
 * Starts the service with the work intent, as the pre-JobScheduler enqueuer does.
 * Only the members the calling code uses.
 */
package g0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class x_2 {
    public final Context context;
    public final ComponentName component;
    public int jobId;
    public boolean hasJobId;

    public x_2(Context context, ComponentName component) {
        this.context = context.getApplicationContext();
        this.component = component;
    }

    /** Remembers the job id; a second, different id for the same service is refused. */
    public void b(int jobId) {
        if (!hasJobId) {
            hasJobId = true;
            this.jobId = jobId;
        } else if (this.jobId != jobId) {
            throw new IllegalArgumentException("Given job ID " + jobId + " is different than previous " + this.jobId);
        }
    }

    /** Hands the work to the service. */
    public void a(Intent work) {
        Intent intent = new Intent(work);
        intent.setComponent(component);
        context.startService(intent);
    }
}
