/*
 * Hands a new completer to a Badge after its capture options change. It marks an update as pending
 * and pushes it at once when the Badge is active. Any earlier completer is failed with a
 * ControlException first, so at most one caller waits at a time. The stored completer is later
 * completed by DispatchTask mode 0, or failed by StateUpdateTask when the Badge goes inactive.
 * Both modes run identical steps.
 */
package app.camera;

import async.Completer;
import capture.ControlException;
import concurrent.TaskExecutor;
import core.Scheduler;
import support.FutureHelper;
import util.CallableTask;

import camera2.Camera2Control;

public final class OptionsUpdateTask implements Runnable {
    public final int mode;
    public final Completer callback;
    public final Badge owner;

    public OptionsUpdateTask(Badge badge, Completer completer, int mode) {
        this.mode = mode;
        this.owner = badge;
        this.callback = completer;

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Completer completer = this.callback;
                Badge badge = this.owner;
                // The flag is set before the active check, so an inactive Badge remembers the
                // update and StateUpdateTask submits it when the Badge reactivates.
                badge.pendingUpdate = true;
                ControlException controlException = new ControlException("Camera2CameraControl was updated with new options.", 0);
                Completer previous = (Completer) badge.completer;
                if (previous != null) {
                    previous.fail(controlException);
                    badge.completer = null;
                }
                badge.completer = completer;
                // When active, the update is submitted now and pendingUpdate is cleared. The
                // completer stays stored until the DispatchTask callback completes it on the
                // Badge's executor.
                if (badge.active) {
                    Camera2Control control = (Camera2Control) badge.cameraControl;
                    control.getClass();
                    Scheduler.submit(FutureHelper.from(new CallableTask(control, 7))).addCallback(new DispatchTask(badge, 0), (TaskExecutor) badge.executor);
                    badge.pendingUpdate = false;
                    return;
                }
                return;
            default:
                Completer completer2 = this.callback;
                Badge badge2 = this.owner;
                badge2.pendingUpdate = true;
                ControlException controlException2 = new ControlException("Camera2CameraControl was updated with new options.", 0);
                Completer previous2 = (Completer) badge2.completer;
                if (previous2 != null) {
                    previous2.fail(controlException2);
                    badge2.completer = null;
                }
                badge2.completer = completer2;
                if (badge2.active) {
                    Camera2Control control2 = (Camera2Control) badge2.cameraControl;
                    control2.getClass();
                    Scheduler.submit(FutureHelper.from(new CallableTask(control2, 7))).addCallback(new DispatchTask(badge2, 0), (TaskExecutor) badge2.executor);
                    badge2.pendingUpdate = false;
                    return;
                }
                return;
        }
    }
}
