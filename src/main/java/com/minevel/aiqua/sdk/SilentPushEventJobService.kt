/*
 * Handles the job started by a silent push. It reads an "events" JSON array from the job extras,
 * turns the event names into in-app and geofencing flags, and launches SilentPushDelayCoroutine on
 * the IO dispatcher with those flags. The job ends without rescheduling when that run completes or
 * the payload is malformed, and the number of starts per service instance is capped.
 */
package com.minevel.aiqua.sdk

import android.app.job.JobParameters
import android.app.job.JobService
import campaign.DeviceServices
import campaign.SettingsProvider
import campaign.SilentPushDelayCoroutine
import geofence.GeofenceChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import core.Logger3.logger

class SilentPushEventJobService : JobService() {
    /**
     * Counts starts on this service instance only; it is never reset.
     */
    var retryCount = 0
    val maxRetries = 3

    val geofencingEventName = "update_geofences"

    val inAppEventName = "update_inapps"

    override fun onStartJob(params: JobParameters?): Boolean {
        // With maxRetries = 3, the first three starts run (count 0, 1, 2, incremented to 3), and
        // the fourth finishes the job without rescheduling.
        if (retryCount >= maxRetries) {
            logger.warn("Max retries reached, finish the job")
            jobFinished(params, false)
            return true
        }
        retryCount++
        logger.info("Silent push event handler: Job starts")

        val bundle = params?.extras
        val jsonString = bundle?.getString("events")
        var eventName: String?

        if (jsonString == null) {
            logger.info("Invalid silent push payload, finish the job")
            jobFinished(params, false)
        } else {
            logger.info("Events from the silent push: $jsonString")

            try {
                val jsonArray = JSONArray(jsonString)
                // Each known name only sets its key to 1, so repeated events collapse into one
                // flag, and unknown names are ignored.
                val eventMap = HashMap<String, Int>()

                for (i in 0 until jsonArray.length()) {
                    // An element that is not an object or has no "event" key throws JSONException,
                    // which ends the job at the first catch.
                    eventName = jsonArray.getJSONObject(i).getString("event")
                    if (eventName == geofencingEventName) {
                        eventMap["geofencing"] = 1
                    } else if (eventName == inAppEventName) {
                        eventMap["inapp"] = 1
                    }
                }

                val sdkCoordinator = SettingsProvider.getInstance(applicationContext)
                val deviceServices = DeviceServices(this, 2)
                val jobRequirementsChecker = GeofenceChecker(this, deviceServices)
                val isGeofencingJobRequirementsSatisfied =
                    jobRequirementsChecker.isJobRequirementsSatisfied
                // An absent key gives null, so the comparison is false when that event never
                // appeared.
                val isInAppMessageEvent = eventMap["inapp"] == 1
                val isGeofencingEvent = eventMap["geofencing"] == 1

                // The coroutine runs on Dispatchers.IO after onStartJob has returned, so the job's
                // work continues past this method and the job is finished when it completes.
                CoroutineScope(Dispatchers.IO)
                    .launch(
                        block = SilentPushDelayCoroutine(
                            this,
                            sdkCoordinator,
                            isInAppMessageEvent,
                            isGeofencingEvent && isGeofencingJobRequirementsSatisfied
                        )
                    )
                    .invokeOnCompletion { jobFinished(params, false) }
            } catch (e: JSONException) {
                logger.exception(e, "Failed to get events from json")
                jobFinished(params, false)
            } catch (e: Exception) {
                logger.exception(e, "An Exception occurred when running the job")
                jobFinished(params, false)
            }
        }
        // Returning true tells JobScheduler that work may still be running until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        logger.info("Job stopped")
        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true
    }
}
