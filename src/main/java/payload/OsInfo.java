/*
 * OS part of the socket init's user_agent: version and name.
 */
package payload;

public final class OsInfo {
    public final String version;
    public final String name;

    public OsInfo(String version, String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public String toString() {
        return "OsInfo(version=" + version + ", name=" + name + ")";
    }
}
