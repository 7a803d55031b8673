/*
 * Holds lists of parameter names for campaign attribution and push handling. ASI_PARAM_SET repeats
 * the non-utm part of ASI_PARAMS as a HashSet for membership tests.
 */
package campaign;

import java.util.Arrays;
import java.util.HashSet;

public abstract class TrackingConstants {
    public static final HashSet ASI_PARAM_SET;
    public static final String[] ASI_PARAMS = {"utm_source", "utm_campaign", "asi", "asi_timestamp", "attribution_window"};
    public static final String[] PUSH_TYPES = {"dynamic", "gif", "internalGif"};
    public static final String[] QG_HINT_KEYS = {"qgHint", "qgNumDigits"};
    public static final String[] UTM_ALL_PARAMS = {"utm_source", "utm_campaign", "asi", "utm_id", "utm_medium", "utm_term", "utm_content", "utm_source_platform", "utm_creative_format", "utm_marketing_tactic"};
    /**
     * Holds the same five keys as UTM_STANDARD_PARAMS in a different order, so the two are not
     * interchangeable where order matters.
     */
    public static final String[] UTM_PARAMS_ORDERED = {"utm_source", "utm_campaign", "utm_medium", "utm_content", "utm_term"};
    public static final String[] UTM_STANDARD_PARAMS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"};

    static {
        String[] strArr = {"asi", "asi_timestamp", "attribution_window"};
        ASI_PARAM_SET = new HashSet(Arrays.asList(strArr));
    }
}
