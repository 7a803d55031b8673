/*
 * Rollbar report level; Warning reports are sent with the warning token.
 */
package campaign;

public enum ReportLevel {
    Warning("warning"),
    Error("error");

    private final String value;

    ReportLevel(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
