// Stand-in for shared_preferences_android's StringListLookupResultType pigeon enum: a() is the raw
// value sent over the channel.
package app.codec;

public enum StringListLookupResultType {
    PLATFORM_ENCODED(0),
    JSON_ENCODED(1),
    UNEXPECTED_STRING(2);

    private final int raw;

    StringListLookupResultType(int raw) {
        this.raw = raw;
    }

    public int a() {
        return raw;
    }
}
