/*
 * The push-booster job (id 73635609, scheduled by RemoteConfigHandler): shows the booster
 * campaigns of the last user-server answer (PushBoosterConfig) through
 * NotificationJobIntentService, then finishes.
 */
package com.minevel.aiqua.sdk;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONObject;

import app.bridge2.PushBoosterConfig;
import core.Logger3;

/**
 * Takes every pending booster campaign and hands each to NotificationJobIntentService as its own
 * intent: action "QG", the campaign JSON under message, and a push-booster source. The list is
 * copied and cleared under its own lock, so a campaign added during the run waits for the next job
 * and none is shown twice. Returning false ends the job at once because the work is queued
 * elsewhere.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        ArrayList<JSONObject> campaigns;
        synchronized (PushBoosterConfig.campaigns) {
            campaigns = new ArrayList<>(PushBoosterConfig.campaigns);
            PushBoosterConfig.campaigns.clear();
        }
        Logger3.logger.info("push booster job: %d campaigns", campaigns.size());
        for (JSONObject campaign : campaigns) {
            Intent intent = new Intent(this, NotificationJobIntentService.class);
            intent.setAction("QG");
            intent.putExtra("message", campaign.toString());
            intent.putExtra("aiq_push_source_key", "aiq_source_push_booster");
            NotificationJobIntentService.enqueueIntent(this, intent);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks for no retry: the campaigns have already left the shared list.
        return false;
    }
}
