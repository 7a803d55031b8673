/*
 * Finds the CampaignError whose code matches the given string by scanning constants in declaration
 * order, returning null when none matches.
 */
package campaign;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeLookup {

    public static CampaignError fromCode(String code) {
        for (CampaignError err : CampaignError.values()) {
            if (Intrinsics.areEqual(err.getCode(), code)) {
                return err;
            }
        }
        return null;
    }
}
