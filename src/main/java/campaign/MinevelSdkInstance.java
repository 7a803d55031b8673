/*
 * Type of the static SdkUtils.sdkInstance slot.
 */
package campaign;

public final class MinevelSdkInstance {
}
