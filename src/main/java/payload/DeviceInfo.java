/*
 * Device part of the socket init's user_agent: type, model, vendor.
 */
package payload;

public final class DeviceInfo {
    public final String type;
    public final String model;
    public final String vendor;

    public DeviceInfo(String type, String model, String vendor) {
        this.type = type;
        this.model = model;
        this.vendor = vendor;
    }

    @Override
    public String toString() {
        return "DeviceInfo(type=" + type + ", model=" + model + ", vendor=" + vendor + ")";
    }
}
