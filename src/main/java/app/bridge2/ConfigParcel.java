/*
 * Immutable set of six ints, one boolean and a label, written to a Parcel as one framed object
 * with field numbers 1 to 8.
 */
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelWriter;
import app.parcelable.ParcelableBase;

public final class ConfigParcel extends ParcelableBase
{
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParcelableCreator(16);

    public final int batchSize, minVersion, maxVersion, retryLimit, timeoutSeconds, priority;
    public final boolean enabled;
    public final String label;

    /**
     * The order of the constructor arguments differs from the order of the field declarations.
     * batchSize is the fifth argument, so callers must watch positions.
     */
    public ConfigParcel(int minVersion, int maxVersion, int retryLimit, int timeoutSeconds, int batchSize, int priority, boolean enabled, String label)
    {
        super();
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.retryLimit = retryLimit;
        this.timeoutSeconds = timeoutSeconds;
        this.batchSize = batchSize;
        this.priority = priority;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int index = ParcelWriter.beginObject(dest, 20293);
        int fieldId = 1;
        // Each int gets a header declaring a 4-byte payload, followed by its writeInt. The numbers
        // follow constructor order, so minVersion is field 1 and batchSize is field 5.
        ParcelWriter.writeHeader(dest, fieldId, 4);
        dest.writeInt(this.minVersion);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.maxVersion);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.retryLimit);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.timeoutSeconds);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.batchSize);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.priority);
        ParcelWriter.writeHeader(dest, 7, 4);
        // The boolean goes out as a 4-byte int under field 7, written as 1 for true and 0 for
        // false.
        int enabledValue = this.enabled ? 1 : 0;
        dest.writeInt(enabledValue);
        ParcelWriter.writeString(dest, 8, this.label);
        ParcelWriter.finishObject(dest, index);
    }
}
