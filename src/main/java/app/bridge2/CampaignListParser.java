/*
 * Turns the campaigns array of a JSON object into a CampaignList, parsing each entry into a
 * Campaign that wraps an in-app campaign built by CampaignParserKt. An entry that throws while
 * parsing is logged and dropped, so one bad element never fails the whole list.
 */
package app.bridge2;

import java.util.ArrayList;

import campaigndata.CampaignList;
import core.Logger3;
import app.parcel.JsonArrays;
import model.Campaign;
import model.CampaignEntry;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class CampaignListParser
{
    public static CampaignList parseCampaigns(JSONObject json)
    {
        ArrayList array = JsonArrays.objectList("campaigns", json);
        ArrayList list = new ArrayList();

        for (JSONObject it : (ArrayList<JSONObject>) array)
        {
            Intrinsics.checkNotNullParameter(it, "jsonObject");
            CampaignEntry result = null;

            try
            {
                int rno = it.optInt("rno", 0);
                // inApp is the only required key: getJSONObject throws when it is missing, which
                // sends the entry to the catch block.
                JSONObject inAppJson = it.getJSONObject("inApp");
                Intrinsics.checkNotNullExpressionValue(inAppJson, "it");
                Campaign inApp = CampaignParserKt.parseCampaign(inAppJson);
                // The optional keys fall back to these defaults: rno 0, notificationId -1, source
                // and type empty, and ttl 0.
                long notificationId = it.optLong("notificationId", -1);
                String source = it.optString("source", "");
                Intrinsics.checkNotNullExpressionValue(source, "jsonObject.optString(\"source\", \"\")");
                String type = it.optString("type", "");
                Intrinsics.checkNotNullExpressionValue(type, "jsonObject.optString(\"type\", \"\")");
                long ttl = it.optLong("ttl", 0);

                result = new CampaignEntry(rno, inApp, notificationId, source, type, ttl);
            }
            catch (Throwable throwable)
            {
                // Catching Throwable also covers failures inside parseCampaign. result stays null,
                // so the entry is skipped.
                Logger3.INSTANCE.log(throwable, "parse campaign failed: %s", it);
            }

            if (result != null) { list.add(result); }
        }

        json.optLong("versionNo", 0);
        return new CampaignList(list);
    }
}
