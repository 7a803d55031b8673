/*
 * Evaluates one trigger condition (its JSON keys key, operator, value) against event data. Operators: equality
 * (eq, ==, neq, !=), comparisons on numbers (gt, gte, lt, lte and their symbols) and contains on
 * text; an unknown operator or a missing key does not match.
 */
package evaluator;

import org.json.JSONObject;

import conditions.EventCondition;

public final class ConditionEvaluator {
    public final int kind;

    public ConditionEvaluator(int kind) {
        this.kind = kind;
    }

    /**
     * Static, so the instance's kind plays no part. The key, value and operator are all read from
     * condition.json, and the result depends only on that JSON and data.
     */
    public static boolean evaluate(EventCondition condition, JSONObject data) {
        // A null data object or a key that data lacks never matches, whatever the operator,
        // including neq.
        if (data == null || !data.has(condition.json.optString("key"))) {
            return false;
        }
        Object actual = data.opt(condition.json.optString("key"));
        // Equality and contains compare text. With actual Integer 5 and value "5", eq matches.
        // With actual 5.0, it becomes "5.0" and does not match "5".
        String expected = String.valueOf(condition.json.opt("value"));
        // Lowercasing with Locale.ROOT lets "GT" or "Contains" select the same branch as their
        // lowercase forms.
        String operator = String.valueOf(condition.json.optString("operator")).toLowerCase(java.util.Locale.ROOT);
        switch (operator) {
            case "eq":
            case "==":
            case "=":
                return String.valueOf(actual).equals(expected);
            case "neq":
            case "!=":
                return !String.valueOf(actual).equals(expected);
            case "contains":
                // Substring test on the text form: "premium_user" contains "premium" is true.
                return String.valueOf(actual).contains(expected);
            case "gt":
            case ">":
            case "gte":
            case ">=":
            case "lt":
            case "<":
            case "lte":
            case "<=":
                double left;
                double right;
                try {
                    // Both sides must parse as doubles. Text "10" against "9" gives 10 > 9, where
                    // a text comparison would order them the other way. If either side fails to
                    // parse, the condition does not match.
                    left = Double.parseDouble(String.valueOf(actual));
                    right = Double.parseDouble(expected);
                } catch (NumberFormatException e) {
                    return false;
                }
                switch (operator) {
                    case "gt":
                    case ">":
                        return left > right;
                    case "gte":
                    case ">=":
                        return left >= right;
                    case "lt":
                    case "<":
                        return left < right;
                    // Only lte and <= can reach this default, since the outer cases admit just the
                    // eight comparison operators.
                    default:
                        return left <= right;
                }
            // An unrecognised operator never matches.
            default:
                return false;
        }
    }
}
