/*
 * Routes a click to one of two static adapter handlers, choosing the handler by an integer action
 * code and passing it the target object that handler expects.
 */
package com.talvario.drivewell.widgets.input_phone_number;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 needs a CountryPickerListener as target, and every other action needs a
        // SearchViewHolder; a target of the wrong type fails the cast when the click happens.
        switch (action) {
            case 0:
                CountryPickerAdapter.CurrentCountryViewHolder.notifyCurrentCountrySelected((CountryPickerAdapter.CountryPickerListener) target, v);
                break;
            default:
                CountryPickerAdapter.SearchViewHolder.clearSearch((CountryPickerAdapter.SearchViewHolder) target, v);
                break;
        }
    }
}
