/*
 * Parsed banner answer: the request id it answers, the server's response id and the placements
 * that kept at least one ad.
 */
package model;

import java.util.List;

public final class BannersResult {
    public final String requestId;
    public final String responseId;
    public final List placements;

    public BannersResult(String requestId, String responseId, List placements) {
        this.requestId = requestId;
        this.responseId = responseId;
        this.placements = placements;
    }
}
