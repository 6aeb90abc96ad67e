/*
 * Displays a badge's title, message and summary in an untitled dialog, with a share button only
 * when sharing is requested and the badge is achieved. newInstance fills the fields directly and
 * substitutes placeholder text for null arguments. onAttach keeps the host as a TabActivity for
 * sharing. Achieved badges get green styling and an image loaded from mUrl with Picasso, while
 * unachieved ones get red styling and an inactive drawable. A share tap passes marketing-material
 * title, URL and formatted text, plus the screenshot view, to the host's share method.
 */
package com.talvario.drivewell.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.TabActivity;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.sdk.Model;
import com.squareup.picasso.Picasso;

public class BadgeDialog extends DialogFragment {
    String TAG = "BadgeDialog";

    String mTitle;
    String mMessage;
    String mUrl;
    String mSummary;
    boolean mIsAchieved;
    boolean mShareEnabled;
    Context mContext;
    private Model mModel;
    private View mScreenShotView;
    private TabActivity mShareActivity;

    ImageView dialogBadgeImage;
    TextView dialogTitle;
    TextView dialogMessage;
    TextView dialogSummary;
    LinearLayout bottomLayout;
    Button closeButton;
    ImageView mShareButton;


    public BadgeDialog() {
    }

    @NonNull
    public static BadgeDialog newInstance(String title, String description, String url, String summary,
                                          boolean isAchieved, Context context, Model model, boolean shareEnabled) {
        BadgeDialog dialog = new BadgeDialog();

        // Null inputs fall back to fixed placeholder strings, and only the description is trimmed.
        dialog.mTitle = title != null ? title : "No titile";
        dialog.mMessage = description != null ? description.trim(): "No message";
        dialog.mUrl = url != null ? url : "https://encrypted-tbn1.gstatic.com/images?q=tbn:ANd9GcQPMmWMkmz6gsijN-HgEnRGJYydxV-82vsPuC3J3sgW9QffV9H9";
        dialog.mSummary = summary != null ? summary : "No summary";
        dialog.mIsAchieved = isAchieved;
        // Sharing needs both flags. For example, shareEnabled true with isAchieved false gives no
        // share button.
        dialog.mShareEnabled = shareEnabled && isAchieved;

        dialog.mModel = model;

        return dialog;
    }


    public String getTitle(){
        return mTitle;
    }

    /**
     * Static accessors used by the share click handler. mScreenShotView stays null unless sharing
     * was enabled when the dialog was built.
     */
    public static View getScreenShotView(BadgeDialog badgeDialog){
        return badgeDialog.mScreenShotView;
    }

    public static TabActivity getShareActivity(BadgeDialog badgeDialog){
        return badgeDialog.mShareActivity;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a TabActivity.
        mShareActivity = (TabActivity) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        // requestFeature has to run before setContentView, because adding content first makes it
        // throw.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.setContentView(R.layout.dialog_badge);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        closeButton = dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mShareButton = dialog.findViewById(R.id.shareButton);

        if(mShareEnabled) {
            mShareButton.setVisibility(View.VISIBLE);
            // The screenshot view is looked up only when sharing is on.
            mScreenShotView =  dialog.findViewById(R.id.screenShotView);
        } else {
            mShareButton.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden, but a GONE view receives no
        // taps.
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketingMaterialsManager mm = MarketingMaterialsManager.get(getActivity());
                MarketingMaterial shareUrl = mm.resolve("SHARE_URL");
                MarketingMaterial shareText = mm.resolve("SHARE_TEXT_BADGE");

                // mTitle fills the format placeholder of the SHARE_TEXT_BADGE template; a missing
                // share URL or text is shared as empty text.
                if( getShareActivity(BadgeDialog.this) != null)
                    getShareActivity(BadgeDialog.this).share(mm.resolve("SHARE_TITLE_BADGE").getText(),
                        shareUrl != null ? shareUrl.getText() : "",
                        shareText != null ? String.format(shareText.getText(), mTitle) : "",
                        getScreenShotView(BadgeDialog.this));
            }
        });

        dialogBadgeImage = dialog.findViewById(R.id.dialogBadgeImage);
        dialogTitle = dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(mTitle);
        dialogMessage = dialog.findViewById(R.id.dialogMessage);
        dialogMessage.setText(mMessage);
        dialogSummary = dialog.findViewById(R.id.dialogSummary);
        dialogSummary.setText(mSummary);

        View topLayout = dialog.findViewById(R.id.topLayout);
        bottomLayout = dialog.findViewById(R.id.bottomLayout);


        // Achieved and unachieved badges differ in the backgrounds of all four views and in the
        // image source.
        if(mIsAchieved){
            topLayout.setBackgroundResource(R.drawable.border_dialog_title_gradiant);
            dialogTitle.setBackgroundResource(R.drawable.border_dialog_title_gradiant);
            bottomLayout.setBackgroundResource(R.drawable.border_dialog_bottom_green);
            closeButton.setBackgroundResource(R.drawable.border_dialog_close_button_green);

            Picasso picasso = Picasso.with(getActivity());
            picasso.setIndicatorsEnabled(false);
            // Picasso loads mUrl asynchronously into the image view.
            picasso.load(mUrl).into(dialogBadgeImage);

        } else {
            topLayout.setBackgroundResource(R.drawable.border_dialog_title_gradiant_red);
            dialogTitle.setBackgroundResource(R.drawable.border_dialog_title_gradiant_red);
            bottomLayout.setBackgroundResource(R.drawable.border_dialog_bottom_red);
            closeButton.setBackgroundResource(R.drawable.border_dialog_close_button_red);
            // Unachieved badges never load mUrl and show a bundled inactive image instead.
            dialogBadgeImage.setImageResource(R.drawable.ic_gold_inactive);
        }

        return dialog;
    }
}
