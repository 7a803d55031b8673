/*
 * CampaignManager.updateTask: keeps the current campaign in step with the view shown
 * (CampaignManager.sync).
 */
package sync;

import campaign.CampaignManager;

public final class SyncTask implements Runnable {
    public final CampaignManager manager;
    public final int kind;

    public SyncTask(CampaignManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.sync();
    }
}
