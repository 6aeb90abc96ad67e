package com.talvario.drivewell.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.LoginIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Reads the app's resources the way its code does: by name, and by the numbers the code holds
 * (res/values/public.xml keeps those numbers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppResourcesTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void stringByTheNumberTheSdkHolds() {
        assertEquals("DriveWell", res.getString(com.talvario.sdk.model.R.string.app_name));
        // VehiclesAdapter's dialog buttons
        assertEquals("Cancel", res.getString(2131886081));
        assertEquals("OK", res.getString(2131886096));
    }

    @Test
    public void booleanByNameAndByNumber() {
        assertTrue(res.getBoolean(R.bool.enable_leaderboards));
        // VehiclesAdapter.setBodyTextAndUpdateClickListener: VIN registration shows its row
        assertTrue(res.getBoolean(2131034466));
        assertEquals(R.bool.vin_registration_enabled, 2131034466);
    }

    @Test
    public void integerThroughTheAppsCode() {
        assertEquals(LoginIdentifier.EMAIL,
                LoginIdentifier.identifierFrom(res.getInteger(R.integer.login_identifier)));
        assertEquals(R.layout.activity_country_picker, 2131623965);
    }
}
