/*
 * Attached to one EditText, it strips every whitespace character after each edit. It then places
 * the cursor back, shifted by the removed characters.
 */
package com.talvario.drivewell.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an email field clean while the user types: removes whitespace as it is entered.
 */
public class EmailScrubbingTextWatcher implements TextWatcher {
    private final EditText mEditText;

    public EmailScrubbingTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String scrubbed = text.replaceAll("\\s", "");
        if (!scrubbed.equals(text)) {
            // Detached while replacing, since the replace would otherwise call afterTextChanged on
            // this watcher again.
            mEditText.removeTextChangedListener(this);
            // Moves the cursor back by the count of removed characters, kept between 0 and the new
            // length. For "ab " with cursor 3, scrubbed is "ab", so the cursor becomes 3 - 1 = 2.
            int selection = Math.min(scrubbed.length(), Math.max(0, mEditText.getSelectionStart() - (text.length() - scrubbed.length())));
            s.replace(0, s.length(), scrubbed);
            mEditText.setSelection(selection);
            mEditText.addTextChangedListener(this);
        }
    }
}
