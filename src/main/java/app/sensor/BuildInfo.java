/*
 * Abstraction over device build identity strings, SDK level and API-level threshold checks.
 * ActivityRecognitionManager uses isApi29OrLater to pick its permission.
 */
package app.sensor;

public interface BuildInfo {

    boolean isApi28OrLater();

    int getSdkInt();

    String getId();

    String getIncremental();

    boolean isEmulator();

    String getManufacturer();

    String getModel();

    String getBrand();

    String getProduct();

    String getRadioVersion();

    boolean isApi31OrLater();

    boolean isApi29OrLater();

    String getCodename();

    boolean isApi34OrLater();

    String getRelease();

    boolean isApi33OrLater();
}
