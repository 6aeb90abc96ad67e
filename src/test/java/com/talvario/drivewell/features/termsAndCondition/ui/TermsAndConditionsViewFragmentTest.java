/*
 * Seeds the backend's marketing materials with a TERMS_TRIAL entry and opens the app on Help. It
 * waits until the app has fetched the materials and can resolve that entry, then opens the terms
 * fragment with the from-Help flag. Finally it checks that the web view was loaded with exactly
 * the seeded HTML.
 */
package com.talvario.drivewell.features.termsAndCondition.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.HelpFragment;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Terms and conditions from Help: the terms text the server's marketing materials hold is shown. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsViewFragmentTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // Sequence 1 holds a single TERMS_TRIAL material, and its text is the HTML the fragment
        // must show.
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"TERMS_TRIAL\":{\"text\":\"<h1>Terms of use</h1>\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void helpShowsTheServersTerms() throws Exception {
        // The app opens straight on Help, so the terms fragment below is shown from the same
        // screen a driver would use.
        DwApp main = MainScreen.show(backend, "+15551302", HelpFragment.TAG);
        // the marketing materials the app fetched from the server
        FeatureSession.await(() -> MarketingMaterialsManager.get(main).resolve("TERMS_TRIAL"));
        // as Help's terms item does when the app has no terms URL
        Bundle args = new Bundle();
        // The flag marks the fragment as opened from Help, which is the path this test covers.
        args.putBoolean(HelpFragment.ARG_IS_LAUNCHED_FROM_HELP, true);
        main.showFragment(TermsAndConditionsViewFragment.TAG, args);
        TermsAndConditionsViewFragment terms = MainScreen.fragment(main, TermsAndConditionsViewFragment.class);
        // Robolectric's shadow WebView records the last loadDataWithBaseURL call, and its data
        // must equal the seeded text unchanged.
        assertEquals("<h1>Terms of use</h1>", shadowOf(terms.getBinding().termsWebView).getLastLoadDataWithBaseURL().data);
    }
}
