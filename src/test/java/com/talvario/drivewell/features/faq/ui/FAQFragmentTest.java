/*
 * Starts a local backend that serves one marketing material keyed "trips", then opens the main
 * screen on the FAQ list. It checks that the list has one row per title, waits for the material,
 * taps the second row, and checks the answer screen it opens. The backend runs once for the whole
 * class: it is started before the first test and stopped after the last.
 */
package com.talvario.drivewell.features.faq.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FAQ: the categories list, and a category opens its text from the server's marketing materials. */
@RunWith(RobolectricTestRunner.class)
public class FAQFragmentTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // The Java text "\\n" becomes a JSON newline escape, so the stored text holds a real line
        // break inside it.
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{"
                + "\"trips\":{\"text\":\"<p>Trips are recorded\\nautomatically.</p>\"}}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void categoryOpensItsAnswer() throws Exception {
        DwApp main = MainScreen.show(backend, "+15551301", FAQFragment.TAG);
        ListView list = MainScreen.fragment(main, FAQFragment.class).requireView().findViewById(R.id.more_list);
        String[] titles = main.getResources().getStringArray(R.array.faq_item_titles);
        assertEquals(titles.length, list.getAdapter().getCount());

        // Waits until the "trips" material resolves, so that the answer screen opened next has its
        // text ready to load.
        FeatureSession.await(() -> MarketingMaterialsManager.get(main).resolve("trips"));
        // Position 1 is the second row, and its id is 1 as well; the test expects this row's
        // answer to come from the "trips" material.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        FaqItemFragment item = MainScreen.fragment(main, FaqItemFragment.class);
        assertEquals(titles[1], item.requireArguments().getString(FaqItemFragment.ARG_TITLE));
        // The expected markup has no line break, so the newline stored in the material is dropped
        // before the web view loads it.
        assertEquals("<p>Trips are recordedautomatically.</p>",
                shadowOf(item.requireView().<android.webkit.WebView>findViewById(R.id.faq_web_view)).getLastLoadDataWithBaseURL().data);
    }
}
