/*
 * One entry of a pushed or fetched campaign list: the in-app campaign with the list's own
 * bookkeeping (rno, notification id, source, type and time to live).
 */
package model;

public final class CampaignEntry {
    public final int rno;
    public final Campaign campaign;
    public final long notificationId;
    public final String source;
    public final String type;
    public final long ttl;

    public CampaignEntry(int rno, Campaign campaign, long notificationId, String source, String type, long ttl) {
        this.rno = rno;
        this.campaign = campaign;
        this.notificationId = notificationId;
        this.source = source;
        this.type = type;
        this.ttl = ttl;
    }

    @Override
    public String toString() {
        return "CampaignEntry(rno=" + rno + ", notificationId=" + notificationId + ", source=" + source + ", type=" + type + ", ttl=" + ttl + ", campaign=" + campaign + ')';
    }
}
