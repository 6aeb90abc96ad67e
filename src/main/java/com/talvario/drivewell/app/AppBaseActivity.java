package com.talvario.drivewell.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the splash screen and the country picker use it directly, the
 * screens that need the SDK model through {@link AppModelActivity}.
 */
public class AppBaseActivity extends AppCompatActivity {
}
