/*
 * Simple title-and-content dialog with either a single OK button or an OK and Cancel pair, chosen
 * at creation. newInstance stores the texts and context in fields and defaults the button labels
 * to "OK" and "Cancel". onCreateDialog builds the Dialog on that stored context, toggles which
 * buttons are visible, and gives each visible button a listener that only dismisses. No result is
 * reported back to the caller.
 */
package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.talvario.drivewell.R;

public class CustomDialog extends DialogFragment {

    private String mTitle;
    private String mContent;
    private String mButtonOkText;
    private String mButtonCancelText;
    /**
     * The default is single-button, though newInstance always overwrites it.
     */
    private boolean mIsSingleButtonDialog = true;

    private Context mContext;

    public CustomDialog() {
    }

    public static CustomDialog newInstance(String title, String content, String okText, String cancelText, boolean isSingleButtonDialog,
                                           Context context) {
        CustomDialog DialogFragment = new CustomDialog();

        DialogFragment.mTitle = title;
        DialogFragment.mContent = content;
        DialogFragment.mButtonOkText = okText != null ? okText : "OK";
        DialogFragment.mButtonCancelText = cancelText != null ? cancelText : "Cancel";
        DialogFragment.mIsSingleButtonDialog = isSingleButtonDialog;
        DialogFragment.mContext = context;

        return DialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds the dialog on the context given to newInstance rather than on getActivity, so
        // that context must be non-null.
        final Dialog dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_custom);

        TextView titleTV = dialog.findViewById(R.id.titleId);
        TextView contentTV = dialog.findViewById(R.id.contentId);
        Button singleButtonOK = dialog.findViewById(R.id.oneButtonOkId);
        Button multiButtonOK = dialog.findViewById(R.id.multiOkButtonId);
        Button multiButtonCancel = dialog.findViewById(R.id.multiButtonCancelId);

        titleTV.setText(mTitle);
        contentTV.setText(mContent);

        if(mIsSingleButtonDialog) {
            // INVISIBLE rather than GONE keeps the hidden buttons' space in the layout.
            multiButtonOK.setVisibility(View.INVISIBLE);
            multiButtonCancel.setVisibility(View.INVISIBLE);

            singleButtonOK.setVisibility(View.VISIBLE);
            singleButtonOK.setText(mButtonOkText);

            singleButtonOK.setOnClickListener(view -> {
                dialog.dismiss();
            });

        } else {

            multiButtonOK.setVisibility(View.VISIBLE);
            multiButtonCancel.setVisibility(View.VISIBLE);
            // The single button is hidden the same way in two-button mode, so the layout spacing
            // stays the same in both modes.
            singleButtonOK.setVisibility(View.INVISIBLE);

            multiButtonOK.setText(mButtonOkText);
            multiButtonCancel.setText(mButtonCancelText);

            multiButtonOK.setOnClickListener(view -> {
                dialog.dismiss();
            });

            multiButtonCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }

        return dialog;
    }

    // Static entry points used by CustomDialogClickListener: each button closes the dialog.
    public static void dismissSingleButton(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissOkButton(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissCancelButton(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
