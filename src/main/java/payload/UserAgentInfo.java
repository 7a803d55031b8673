/*
 * user_agent part of the socket init: the device and the OS.
 */
package payload;

public final class UserAgentInfo {
    public final DeviceInfo device;
    public final OsInfo os;

    public UserAgentInfo(DeviceInfo device, OsInfo os) {
        this.device = device;
        this.os = os;
    }

    @Override
    public String toString() {
        return "UserAgentInfo(device=" + device + ", os=" + os + ")";
    }
}
