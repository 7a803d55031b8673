// Stand-in for ML Kit barcode: the barcode value source (BarcodeSource) a Barcode reads its fields from.
package app.scan;

import android.graphics.Point;
import android.graphics.Rect;
import app.contact.ScanContact;
import app.record.ScanRecord;
import app.scan.model.ScanDriverLicense;
import app.scan.model.ScanEmail;
import app.scan.model.ScanGeoPoint;
import app.scan.model.ScanPhone;
import app.scan.model.ScanWifi;
import app.scan.text.ScanTextPair;

public interface BarcodeSource {
    Rect getBounds();

    Point[] getPoints();

    int getMode();

    int getPriority();

    String getSessionId();

    String getAppName();

    byte[] getPayload();

    ScanEmail getSegmentInfo();

    ScanPhone getModuleInfo2();

    ScanTextPair getLocationInfo();

    ScanWifi getDeviceInfo();

    ScanTextPair getUrl();

    ScanGeoPoint getMetaInfo();

    ScanRecord getDeviceMetadata();

    ScanContact buildConfigInfo();

    ScanDriverLicense getAppDetails();
}
