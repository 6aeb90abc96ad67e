/*
 * Checks that the client configuration infers a type for each server value and that values, config
 * type and sync time survive the stored form. The stored form is produced with fromConfig and
 * toJSONString and read back with the one-argument constructor. A second test checks that an array
 * value and a broken stored form make construction throw.
 */
package com.talvario.drivewell.app.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Client configuration: server values typed by content, kept through the stored form, and unsupported values refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JSONClientConfigurationTest {

    @Test
    public void serverValuesAreTypedAndSurviveTheStoredForm() throws Exception {
        String data = "{\"limit\":\"42\",\"enabled\":\"TRUE\",\"ratio\":\"4.2\",\"count\":7,\"alerts\":{\"id\":\"hba\"}}";
        JSONClientConfiguration server = new JSONClientConfiguration(data, ConfigType.REMOTE_COMPANY_CONFIG, 1234L);
        // "42" becomes Integer, "TRUE" becomes Boolean, "4.2" stays String rather than a decimal
        // type, the number 7 is Integer, and the nested object is JSONObject.
        assertEquals(Integer.class, server.getKeyPreferredType("limit"));
        assertEquals(Boolean.class, server.getKeyPreferredType("enabled"));
        assertEquals(String.class, server.getKeyPreferredType("ratio"));
        assertEquals(Integer.class, server.getKeyPreferredType("count"));
        assertEquals(JSONObject.class, server.getKeyPreferredType("alerts"));

        // as the app stores a fetched configuration and reads it back
        JSONClientConfiguration reloaded = new JSONClientConfiguration(JSONClientConfiguration.fromConfig(server).toJSONString());
        assertEquals(ConfigType.REMOTE_COMPANY_CONFIG, reloaded.getConfigType());
        assertEquals(1234L, reloaded.getSynchTime());
        assertEquals(Integer.valueOf(42), reloaded.getInteger("limit"));
        assertEquals(Boolean.TRUE, reloaded.getBoolean("enabled"));
        assertEquals("4.2", reloaded.getString("ratio"));
        assertEquals("hba", reloaded.getJSON("alerts").getString("id"));
        // The preferred type is inferred again after reloading, not only at first parse.
        assertEquals(Integer.class, reloaded.getKeyPreferredType("limit"));
    }

    @Test
    public void refusesValuesOfUnsupportedTypeAndABrokenStoredForm() {
        // An array value is refused, and so is a stored form holding only an empty DATA object.
        assertThrows(RuntimeException.class, () -> new JSONClientConfiguration("{\"list\":[1,2]}", ConfigType.REMOTE_COMPANY_CONFIG, 0L));
        assertThrows(RuntimeException.class, () -> new JSONClientConfiguration("{\"DATA\":{}}"));
    }
}
