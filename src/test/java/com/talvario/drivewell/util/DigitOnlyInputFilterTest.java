package com.talvario.drivewell.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** PIN and phone entry: digits of any script are kept as ASCII digits; input holding a non-digit is dropped whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DigitOnlyInputFilterTest {

    @Test
    public void keepsDigitsAsAsciiAndDropsInputWithNonDigits() {
        EditText pin = new EditText(RuntimeEnvironment.getApplication());
        pin.setFilters(new InputFilter[]{new DigitOnlyInputFilter()});

        pin.setText("1\u0663"); // 1 and Arabic-Indic three
        assertEquals("13", pin.getText().toString());
        pin.append("5a");
        assertEquals("13", pin.getText().toString());
        pin.append("7");
        assertEquals("137", pin.getText().toString());
    }
}
