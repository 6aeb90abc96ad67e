package com.talvario.sdk;

import androidx.work.ForegroundInfo;

/**
 * A provider for the notification used for SVR.
 */
public interface SvrNotificationProvider {

    // the nested class is named explicitly because the simple name refers to this field
    Companion Companion = SvrNotificationProvider.Companion.instance;

    /**
     * Provides the notification
     *
     * @return a ForegroundInfo object to use when making notifications
     */
    ForegroundInfo getForegroundInfo();

    /**
     * Holder for the static setter, reached through the interface field of the same name.
     */
    public final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        /**
         * Sets the SVR notification provider.
         *
         * @param provider the SVR notification provider.
         */
        public final void set(SvrNotificationProvider provider) {
            // Passing null clears the provider, which turns off expedited SVR uploads.
            SvrNotification.INSTANCE.set$core_release(provider);
        }
    }

    /**
     * Sets the SVR notification provider.
     *
     * @param provider the SVR notification provider.
     */
    static void set(SvrNotificationProvider provider) {
        Companion.set(provider);
    }
}
