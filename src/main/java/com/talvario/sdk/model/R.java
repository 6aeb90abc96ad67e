package com.talvario.sdk.model;

public final class R {
    private R() {
    }

    /**
     * Resource identifiers for string resources; the values must match the generated resource
     * table.
     */
    public static final class string {
        public static final int Cancel = 2131886081;
        public static final int OK = 2131886096;
        public static final int app_name = 2131886371;
        public static final int last_update_check = 2131887257;
        public static final int vehicle_nickname_base = 2131888578;

        private string() {
        }
    }
}
