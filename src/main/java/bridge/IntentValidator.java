/*
 * Checks the intents reaching the notification trampolines (NotificationInterceptionActivity and
 * NotificationInterceptionProcessor): only the SDK's notification intents, which carry an action
 * and the notificationId extra, are handed on. The service's own work actions (a push to show,
 * a user-details request, a slider frame) are not taken from there.
 */
package bridge;

import android.os.Bundle;

public final class IntentValidator {
    private IntentValidator() {
    }

    public static boolean isValid(String action, Bundle extras) {
        if (action == null || extras == null || !extras.containsKey("notificationId")) {
            return false;
        }
        return !"QG".equals(action) && !"get_user_details".equals(action)
                && !"displayCorrespondingFrame".equals(action);
    }
}
