/*
 * Captures the device's android.os.Build identity strings and SDK level once, at construction, and
 * serves them through the BuildInfo getters. The API-level checks instead read
 * Build.VERSION.SDK_INT on each call and compare it with the named version codes.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

public final class AndroidBuildInfo implements BuildInfo {

    public final String release;
    public final String manufacturer;
    public final String model;

    public final String product;
    public final String id;
    public final String radioVersion;
    public final String brand;
    public final int sdkInt;
    public final String codename;
    public final String incremental;

    /**
     * Every Build string except RELEASE and the radio version goes through a Kotlin null check, so
     * a null value makes construction throw NullPointerException. RELEASE falls back to an empty
     * string, and the radio version is stored as returned, possibly null.
     */
    public AndroidBuildInfo() {
        String buildRelease = Build.VERSION.RELEASE;
        CharSequence releaseValue = buildRelease;
        if (buildRelease == null) {
            releaseValue = (CharSequence)"";
        }

        this.release = (String)releaseValue;
        String string = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(string, "MANUFACTURER");
        this.manufacturer = string;
        string = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(string, "MODEL");
        this.model = string;
        string = Build.PRODUCT;
        Intrinsics.checkNotNullExpressionValue(string, "PRODUCT");
        this.product = string;
        string = Build.ID;
        Intrinsics.checkNotNullExpressionValue(string, "ID");
        this.id = string;
        this.radioVersion = Build.getRadioVersion();
        string = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(string, "BRAND");
        this.brand = string;
        // Cached here for getSdkInt. The isApi checks below read the live field, which holds the
        // same value.
        this.sdkInt = Build.VERSION.SDK_INT;
        string = Build.VERSION.CODENAME;
        Intrinsics.checkNotNullExpressionValue(string, "CODENAME");
        this.codename = string;
        string = Build.VERSION.INCREMENTAL;
        Intrinsics.checkNotNullExpressionValue(string, "INCREMENTAL");
        this.incremental = string;
    }

    @Override
    public boolean isApi28OrLater() {
        // True on API 28 (P) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    public int getSdkInt() {
        return this.sdkInt;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIncremental() {
        return this.incremental;
    }

    /**
     * Returns false without inspecting any build field.
     */
    @Override
    public boolean isEmulator() {
        return false;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getBrand() {
        return this.brand;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public String getRadioVersion() {
        return radioVersion;
    }

    @Override
    public boolean isApi31OrLater() {
        // True on API 31 (S) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    @Override
    public boolean isApi29OrLater() {
        // True on API 29 (Q) and above. ActivityRecognitionManager uses this to choose which
        // permission it checks.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public String getCodename() {
        return this.codename;
    }

    @Override
    public boolean isApi34OrLater() {
        // True on API 34 (UPSIDE_DOWN_CAKE) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    @Override
    public String getRelease() {
        return this.release;
    }

    @Override
    public boolean isApi33OrLater() {
        // True on API 33 (TIRAMISU) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
