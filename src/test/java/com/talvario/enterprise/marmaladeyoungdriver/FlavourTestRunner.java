package com.talvario.enterprise.marmaladeyoungdriver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class as the insurer flavour's build: Robolectric reads the flavour's merged manifest and its
 * resource APK (package com.talvario.enterprise.marmaladeyoungdriver, application MarmaladeydApplication), which
 * build/prepare.py names in com/android/tools/marmaladeyoungdriver/test_config.properties, in place of the app's.
 */
public class FlavourTestRunner extends RobolectricTestRunner {
    public FlavourTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = FlavourTestRunner.class.getResourceAsStream(
                "/com/android/tools/marmaladeyoungdriver/test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
