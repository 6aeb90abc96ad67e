package com.talvario.drivewell.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvario.sdk.bus.BusProvider;

/**
 * Access to onKeyPreIme via an EditText
 *
 * Posts back key releases to the event bus before the IME handles them.
 */

public class PreImeEditText extends AppCompatEditText {
    public PreImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreImeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreImeEditText(Context context) {
        super(context, null);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key is posted, so each press reaches the bus once and not
        // for both down and up.
        if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
        {
            BusProvider.getInstance().post(event);
        }

        return super.onKeyPreIme(keyCode, event);
    }
}
