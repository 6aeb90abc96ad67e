/*
 * Shows HTML content in a dialog that hosts a DwWebView and acts as that web view's client.
 * buildWebView inflates the dialog layout, lets setHtml prefix each image source with a base path
 * and load the result, and wires the close button. showWebView then wraps the view in a new Dialog
 * kept in mDialog. The close button, link clicks and resetDialog all act on that stored dialog, so
 * buildWebView must run before showWebView and handleLmPromo. Link clicks close the dialog and go
 * either to the app's own link handler or to an external viewer, and finished pages may get their
 * height capped.
 */
package com.talvario.drivewell.widgets;


import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.CoreProfile;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;


import java.util.AbstractMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DwWebViewClient extends WebViewClient {

    String TAG = DwWebViewClient.class.getSimpleName();
    DwApp mApp;
    /**
     * Set by buildWebView; handleLmPromo replaces its listener, so a view must be built before
     * that runs.
     */
    Button mCloseButton;
    /**
     * Replaced on each showWebView call; an earlier dialog is no longer reachable from this field.
     */
    Dialog mDialog;
    /**
     * Created only by handleLmPromo; resetDialog uses its presence to tell whether the promo email
     * form was set up.
     */
    StandardButtonHelper emailButton;

    // Webview URLs tags
    private static final String SRC_TAG = "src";
    private static final String IMAGE_TAG = "img";

    public DwWebViewClient(DwApp app){
        mApp = app;
    }

    /**
     * Caps only the dashboard notes web view; any other view, or one without a context, is left
     * alone.
     */
    private void adjustHeight(WebView webView) {

        // If webview is null or context not set exit this method
        if (webView == null ||
            webView.getContext() == null ||
            webView.getId() != R.id.dashboard_notes_webview) {
            return;
        }

        // Get context
        Context context = webView.getContext();

        // Get max height
        int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.max_height_dashboard_notes);

        // Check if web view should max height should be adjusted
        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(context.getString(R.string.app_dashboard_notes_settings))) {
            try {
                JSONObject dashboardNotesSettings = new JSONObject(DwApplication.mClientConfigManager.getString(context.getString(R.string.app_dashboard_notes_settings)));
                if (dashboardNotesSettings.has(context.getString(R.string.app_dashboard_notes_max_height))) {
                    maxHeight = dashboardNotesSettings.getInt(context.getString(R.string.app_dashboard_notes_max_height));
                    maxHeight = Math.round(maxHeight * context.getResources().getDisplayMetrics().density);
                }
            } catch (JSONException e) {
                // Malformed settings are logged and the pixel default is kept.
                CLog.e(TAG, " Unable to get max height from dashboard notes settings. Using default values.", e);
            }
        }

        // If web view is smaller than the max height defined. Exit this method
        if (webView.getContentHeight() <= maxHeight) {
            return;
        }

        // Without layout params there is nothing to resize, so the view keeps its natural height.
        if (webView.getLayoutParams() != null){
            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.height = maxHeight;
            webView.setLayoutParams(params);
        }

    }

    /**
     * Inflates a fresh dialog view with no parent, ready for showWebView to attach. The close
     * listener reads mDialog only when clicked, so it works once showWebView has created the
     * dialog.
     */
    public View buildWebView(String html){
        View dialog = ((LayoutInflater) mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.webview_dialog, null);

        setHtml(dialog, html);

        mCloseButton = dialog.findViewById(R.id.btnClose);

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Sets up the promo email form inside the dialog view; the form is visible only while the
     * PREF_USER_SET_EMAIL preference is not true.
     */
    public void handleLmPromo(View dialogView){
        mApp.getModel().getAccountManager().loadProfile();
        LinearLayout emailLayout = dialogView.findViewById(R.id.emailLayout);
        final EditText text = dialogView.findViewById(R.id.emailEditText);
        emailButton = new StandardButtonHelper(dialogView, R.id.email_confirmation_button, R.id.emailProgressBar, R.id.emailConfirmationLayout);

        if (!mApp.getSharedPreferences().getBoolean("PREF_USER_SET_EMAIL", false)){
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
        }

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailButton.setLoading(true);
                String email = text.getText().toString().trim();

                // Invalid input shows an error and stops the spinner without any network call.
                if (!Utils.isValidEmail(email)) {
                    text.setError(mApp.getString(R.string.invalid_email_address));
                    emailButton.setLoading(false);
                } else {
                    // For each profile the cache delivers, the email is written into it and sent
                    // with setProfile.
                    DataCache.get().currentProfile.observe(mApp, profile -> {
                        profile.email = email;
                        UserManager.get(mApp).setProfile(profile, new Observer<CoreProfile>() {

                            // Kept from onSubscribe so that onComplete can dispose of the
                            // subscription.
                            Disposable disposable = null;

                            @Override
                            public void onNext(CoreProfile o) { }

                            @Override
                            public void onComplete() {
                                emailButton.setLoading(false);
                                disposable.dispose();
                                disposable = null;
                            }

                            @Override
                            public void onError(Throwable t) {
                                emailButton.setLoading(false);
                                if (t instanceof AppServerResponseException) {
                                    AppServerResponseException re = (AppServerResponseException) t;
                                    if(re.httpCode == 400) {
                                        text.setError(mApp.getActivity().getString(R.string.invalid_email_address));
                                    } else{
                                        text.setError(mApp.getActivity().getString(R.string.error_email_address));
                                    }
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                this.disposable = d;
                            }
                        });
                    });
                }
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        adjustHeight(webView);
    }

    /**
     * Acts only when a dialog is showing and the promo form was built; it then stops the spinner,
     * cancels the dialog and asks the app to show the promo target view.
     */
    public void resetDialog(){
        if (mDialog != null && mDialog.isShowing()){
            if (emailButton != null) {
                emailButton.setLoading(false);
                mDialog.cancel();
                mApp.showTargetView("TARGET_VIEW_PROMO_CODE");
            }
        }
    }

    public void setHtml(View dialog, String html){

        DwWebView webView = dialog.findViewById(R.id.wv);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);


        // JavaScript is on or off according to a boolean resource.
        webView.getSettings().setJavaScriptEnabled(mApp.getResources().getBoolean(R.bool.enable_java_script));

        // Registers this client so that link clicks reach shouldOverrideUrlLoading and finished
        // loads reach onPageFinished.
        webView.setWebViewClient(this);

        // With null HTML nothing is loaded and the web view stays empty.
        if (html != null){
            Document doc = Jsoup.parse(html);

            Validate.notEmpty(IMAGE_TAG);
            for (Element img : doc.select(IMAGE_TAG)) {
                Object attributeMap = img.attributes();

                String src;
                if ((attributeMap != null)
                        && (img.hasAttr(SRC_TAG))) {

                    src =  img.attr(SRC_TAG);

                    // Each img with a src gets the base path prepended, so src="logo.png" becomes
                    // the base path followed by logo.png.
                    img.attr(SRC_TAG, mApp.getString(R.string.base_path_bright_side_resources) + src);
                }
            }

            // The rewritten document is loaded, not the raw input string.
            webView.loadDataWithBaseURL("", doc.outerHtml(), "text/html; charset=utf-8", "UTF-8", "");
        }
    }

    /**
     * Returns true for every URL, so the web view never navigates by itself; the dialog is
     * dismissed first.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDialog != null) mDialog.dismiss();
        if (url.startsWith("http://" + mApp.getString(R.string.de_link).toLowerCase())) {
            url = url.replace("http://" + mApp.getString(R.string.de_link).toLowerCase(), mApp.getString(R.string.de_link).toLowerCase() + "://");
        }
        if (url.startsWith(mApp.getString(R.string.de_link).toLowerCase())) {
            mApp.handleLink(Uri.parse(url));
        } else {
            // Any other URL goes to whatever activity handles ACTION_VIEW.
            mApp.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return true;
    }

    public void showWebView(View dialog, String target){

        // A view can have only one parent, so it is detached before it becomes dialog content;
        // setContentView would otherwise fail.
        if (dialog.getParent() != null) {
            ((ViewGroup) dialog.getParent()).removeView(dialog);
        }

        mDialog = new Dialog(mApp);
        // Promo email handling runs only for the promo target and only in one specific app
        // package.
        if (target != null && target.equals("TARGET_VIEW_PROMO_CODE") && mApp.getPackageName().equals("com.example.auto.tbyb")){
            handleLmPromo(dialog);
        }

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //must be set before requesting a window.
        mDialog.setContentView(dialog);

        // A transparent window background lets the layout's own background and shape show.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mDialog.show();
    }
}
