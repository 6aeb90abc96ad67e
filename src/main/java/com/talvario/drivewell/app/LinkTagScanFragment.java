/*
 * Drives scanning for a tag and linking it to one vehicle, whose id comes from the arguments
 * bundle that newInstance fills. onActivityCreated looks up the views, takes the shared
 * LinkTagScanHandler from the application and subscribes this fragment; the fragment lifecycle
 * runs it before onResume, which uses those fields. onResume either shows a button that starts
 * scanning when tapped or starts scanning at once, and onPause stops scanning through
 * finishLinkingTag. The handler answers through three notify callbacks: confirm asks the user
 * before linking, complete opens the success screen, and failure picks a retry dialog, a failure
 * dialog or a silent restart. isSafeToCallFinishLinkingTag is shared state between these callbacks
 * and the finishing call in onPause.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvario.drivewell.managers.LinkTagScanHandler;
import com.talvario.drivewell.managers.LinkTagScanSubscriber;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.widgets.BluetoothWarningTextView;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.VehicleTagLinkingError;

/**
 * LinkTagScan scans for tags and then links tag with a vehicle.
 */
public class LinkTagScanFragment extends DwFragment implements LinkTagScanSubscriber {
  public static final String TAG = "LinkTagScanFragment";
  /**
   * Static, so it is shared by every instance: it is set true whenever scanning begins through
   * beginTagScanning and cleared only in onDestroy, not in onPause or restartScanning.
   */
  public static boolean isFragmentLive = false;
  /**
   * Marketing-material key whose URL is loaded into the video WebView when the static image mode
   * is off.
   */
  private static final String MM_KEY = "TAG_ACTIVATION_GIF_LINK";
  /**
   * Bundle key for the vehicle id; getVehicleId reads it with getLong, which returns 0 when the
   * key is absent.
   */
  protected static final String ARG_VEHICLE_ID = "vehicle_id";
  private LinkTagScanHandler mLinkTagScanHandler;
  private ProgressBar mProgressBar;
  private TextView mPleaseWaitText;
  StandardButtonHelper mLinkTagScanButton;
  private BluetoothWarningTextView mBtWarningTextView;
  /**
   * String form of the latest VehicleTagLinkingError, set before any failure dialog is built so
   * both the appear and the dismiss analytics calls report the same reason.
   */
  String errorReason;

  /**
   * Logged as shown in onResume and as hidden in onPause, and used for the button-press event.
   */
  private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.TAG_LINK;

  /**
   * Passed to finishLinkingTag when scanning stops. True by default.
   */
  private boolean isSafeToCallFinishLinkingTag = true;

  /* Whether the please-wait text is shown and hidden together with the progress bar. */
  private boolean mShouldShowWaitText = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutResId = R.layout.fragment_link_tag_video;
    mTitleResId = R.string.link_tag_dashboard_card_title;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    isFragmentLive = false;
  }

  @Override
  public void onPause() {
    super.onPause();

    // The spinner is hidden before scanning stops. The flag is false only between the user
    // confirming a link and the complete or failed callback, so pausing in that window passes
    // false.
    CLog.d(TAG, "Calling finishLinkingTag with " + isSafeToCallFinishLinkingTag + " flag");
    toggleProgressBarVisibility(false);
    callFinishLinkingTag();

    analyticsLogger.logAnalytics(SCREEN, false);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Config decides the flow: with the button, scanning waits for a tap; without it, the info
    // text is replaced by the sticker instruction and scanning starts on every resume.
    boolean showLinkTagScanButton = showLinkTagButton();
    if (showLinkTagScanButton) {
      mLinkTagScanButton.setVisibility(View.VISIBLE);
      mLinkTagScanButton.setOnClickListener(this::onLinkTagButtonClick);
    } else {
      TextView info = mActivity.findViewById(R.id.link_tag_info);
      info.setText(mActivity.getResources().getString(R.string.link_tag_round_sticker));
      beginTagScanning();
    }

    analyticsLogger.logAnalytics(SCREEN, true);
  }

  private void beginTagScanning() {
    isFragmentLive = true;
    // The Bluetooth warning is refreshed after each start so it reflects the state when scanning
    // begins.
    mLinkTagScanHandler.beginLinkingTag(getVehicleId());
    mBtWarningTextView.refresh();
  }

  private void callFinishLinkingTag() {
    // Passes the current flag value; restartScanning also goes through here, so a restart uses the
    // same flag.
    mLinkTagScanHandler.finishLinkingTag(isSafeToCallFinishLinkingTag);
    // reset the loading spinner if the view is enabled.
    if (mLinkTagScanButton.isEnabled()) {
      mLinkTagScanButton.setLoading(false);
    }
  }

  private long getVehicleId() {
    // Depends on the arguments bundle that newInstance sets.
    return getArguments().getLong(ARG_VEHICLE_ID);
  }

  private void onLinkTagButtonClick(View view) {
    analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.LINK_TAG_BUTTON_PRESSED);
    beginTagScanning();
    // The button spinner stays on until callFinishLinkingTag clears it, and only if the button is
    // enabled then.
    mLinkTagScanButton.setLoading(true);
  }

  private void onFailureDialogNeutralClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The OK button of the failure dialog ends the flow on the vehicles list.
    showVehiclesFragment();
  }

  private void onFailureDialogDismiss(DialogInterface dialog) {
    // Reports that the failure screen was closed, using the errorReason of the failure that opened
    // it.
    analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LINK_TAG_FAILURE, false, errorReason, null);
  }

  private void onRetryClick(DialogInterface dialog, int which) {
    // Retry stops the current scan and starts a new one for the same vehicle id.
    restartScanning();
  }

  private void onRetryCancelClick(DialogInterface dialog, int which) {
    showVehiclesFragment();
  }

  private void onRetryDialogDismiss(DialogInterface dialog) {
    analyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LINK_TAG_FAILURE, "popup_dismiss", errorReason, null);
  }

  public static LinkTagScanFragment newInstance(long vehicleId) {
    LinkTagScanFragment fragment = new LinkTagScanFragment();
    Bundle args = new Bundle();
    args.putLong(ARG_VEHICLE_ID, vehicleId);
    fragment.setArguments(args);
    CLog.v(TAG, "LinkTagScanFragment newInstance");
    return fragment;
  }

  private void setupLinkTagVideo() {
    Context context = getContext();
    // Without an attached context nothing is set up and the video view keeps its layout state.
    if (context == null) {
      return;
    }

    // The WebView is made visible only when this resource flag is on.
    boolean enableLinkTagVideo = context.getResources().getBoolean(R.bool.enable_link_tag_video);
    if (enableLinkTagVideo) {
      DwWebView webview = mActivity.findViewById(R.id.link_tag_video);
      webview.setVisibility(View.VISIBLE);

      // Image mode wraps the configured image URL in minimal HTML and loads it with the frontend
      // domain as base URL, so a relative image URL resolves against that domain.
      if (shouldShowImageInsteadOfGif()) {
        String BASE_URL = context.getResources().getString(R.string.frontend_domain_name);
        String imgURL = context.getResources().getString(R.string.link_tag_image_url);
        String html = "<html><center><img src=\"" + imgURL + "\"></html>";
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", "");
      } else {
        // GIF mode takes its URL from marketing materials; when it is missing, an error is logged
        // and the WebView is left empty.
        MarketingMaterial mm = mMarketing.resolve(MM_KEY);
        if (mm == null || mm.getUrl() == null) {
          CLog.e(TAG, "Missing " + MM_KEY);
        } else {
          webview.loadUrl(mm.getUrl());
        }
      }
    }
  }

  private boolean shouldShowImageInsteadOfGif() {
    // The decision comes from ConfigUtils, given the config key string and the bool resource.
    return ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.enable_link_tag_image), R.bool.enable_link_tag_image);
  }

  private void showFailureDialog(String message) {
    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
    alert.setTitle(R.string.link_tag_scan_failure_title);
    alert.setMessage(message);
    alert.setNeutralButton(R.string.ok, this::onFailureDialogNeutralClick);
    // Not cancelable, so only OK closes it; the dismiss listener then logs the close.
    alert.setCancelable(false);
    alert.setOnDismissListener(this::onFailureDialogDismiss);
    alert.show();
    // Logs the failure screen as shown, after the dialog is on screen.
    analyticsLogger.logCustomScreen(AppAnalyticsScreenDw.LINK_TAG_FAILURE, true, errorReason, null);
  }

  private void showRetryCancelDialog(String message) {
    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
    alert.setTitle(R.string.link_tag_scan_failure_title);
    alert.setMessage(message);
    alert.setPositiveButton(R.string.alert_dialog_retry, this::onRetryClick);
    alert.setNegativeButton(R.string.cancel, this::onRetryCancelClick);
    // Not cancelable, so the user must pick retry or cancel; each choice leads on and the dismiss
    // listener logs the close.
    alert.setCancelable(false);
    alert.setOnDismissListener(this::onRetryDialogDismiss);
    alert.show();
    analyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LINK_TAG_FAILURE, "popup_appear", errorReason, null);
  }

  private void showVehiclesFragment() {
    mActivity.showFragment("VehiclesFragment");
  }

  /**
   * Sets the progress bar visibility state
   *
   * @param setVisible show progress bar if true, else hide it
   */
  private void toggleProgressBarVisibility(boolean setVisible) {
    // The wait text follows the progress bar only when mShouldShowWaitText, read in
    // onActivityCreated, is true; otherwise it is left as it is.
    if (setVisible) {
      mProgressBar.setVisibility(View.VISIBLE);
      if  (mShouldShowWaitText) {
        mPleaseWaitText.setVisibility(View.VISIBLE);
      }
    }
    else {
      mProgressBar.setVisibility(View.GONE);
      if  (mShouldShowWaitText) {
        mPleaseWaitText.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void notifyOnTagLinkingComplete(long vehicleId, String tagId) {
    CLog.d(TAG, "onTagLinkingComplete");
    // Resets the flag so a later pause finishes with true.
    isSafeToCallFinishLinkingTag = true;

    toggleProgressBarVisibility(false);
    // Navigation uses the success fragment's TAG as the fragment name.
    mActivity.showFragment(LinkTagSuccessFragment.TAG);
  }

  @Override
  public void notifyOnTagLinkingConfirm(String tagId, boolean vehicleAlreadyHasTag,
      boolean tagAlreadyHasVehicle) {
    CLog.d(TAG, "onTagLinkingConfirm");
    // The spinner is hidden while the dialog waits for the user.
    toggleProgressBarVisibility(false);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Negative resets the flag and restarts scanning. Positive confirms the link, sets the
        // flag false and shows the spinner, which the complete or failed callback hides again
        // while setting the flag back to true.
        switch (which) {

          case DialogInterface.BUTTON_NEGATIVE:
            isSafeToCallFinishLinkingTag = true;
            restartScanning();
            break;
          case DialogInterface.BUTTON_POSITIVE:
            mLinkTagScanHandler.confirmLinkingTag();
            isSafeToCallFinishLinkingTag = false;
            toggleProgressBarVisibility(true);
            break;
        }
      }
    };

    // Without a context no dialog is shown; the progress bar has already been hidden.
    Context context = getContext();
    if (context == null) {
      CLog.e(TAG, "Context is null. This should not have happened at this point. Please investigate further");
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.tag_linking_confirm_dialog_title);

    // When either side is already linked, the handler is told through indicateLinkingTag, which
    // receives tagAlreadyHasVehicle first, the reverse of this callback's parameter order, and the
    // multi-tag texts are used; otherwise the overwrite texts are used. Both messages format tagId
    // into the string.
    if (vehicleAlreadyHasTag || tagAlreadyHasVehicle) {
      mLinkTagScanHandler.indicateLinkingTag(tagAlreadyHasVehicle, vehicleAlreadyHasTag);
      builder.setMessage(String.format(context.getString(R.string.multi_tag_confirm_link_message), tagId));
      builder.setPositiveButton(R.string.multi_tag_confirm_link_0, listener);
      builder.setNegativeButton(R.string.multi_tag_confirm_link_1, listener);
    } else {
      builder.setMessage(String.format(context.getString(R.string.tag_overwrite_confirm_dialog_message), tagId));
      builder.setPositiveButton(R.string.tag_overwrite_confirm_dialog_proceed, listener);
      builder.setNegativeButton(R.string.tag_overwrite_confirm_dialog_cancel, listener);
    }
    // Not cancelable, so the two buttons of the listener are the only ways out.
    builder.setCancelable(false);
    builder.show();
  }

  @Override
  public void notifyOnTagLinkingFailed(long vehicleId, String tagId, VehicleTagLinkingError error) {
    CLog.d(TAG, "onTagLinkingFailed");
    // Any failure ends a pending confirmation, so the flag returns to true.
    isSafeToCallFinishLinkingTag = true;

    toggleProgressBarVisibility(false);
    Context context = getContext();
    // Set before the switch so the dialogs' analytics calls read this failure's reason.
    errorReason = error.toString();
    // NO_TAGS_FOUND and TAG_ALREADY_LINKED offer retry or cancel; read and write errors restart
    // silently; every other listed or unlisted error shows a failure dialog whose OK leads to the
    // vehicles list. With a null context, no dialog is shown for any case.
    switch (error) {
      case SCANNING_ERROR_NO_TAGS_FOUND:
        if (context != null) {
          showRetryCancelDialog(context.getString(R.string.link_tag_scan_error_no_tags_found));
        }
        break;
      case SCANNING_ERROR_TAG_NOT_FOUND:
        if (context != null) {
          showFailureDialog(context.getString(R.string.link_tag_scan_error_tag_not_found));
        }
        break;
      case SERVER_ERROR_VEHICLE_ALREADY_LINKED:
        if (context != null) {
          showFailureDialog(context.getString(R.string.multi_tag_vehicle_already_has_tag_error));
        }
        break;
      case SERVER_ERROR_TAG_ALREADY_LINKED:
        if (context != null) {
          showRetryCancelDialog(context.getString(R.string.multi_tag_tag_already_has_vehicle_error));
        }
        break;
      case SERVER_ERROR_UNKNOWN:
        if (context != null) {
          // Only this message has the tagId formatted into it.
          showFailureDialog(String.format(context.getString(R.string.multi_tag_unknown_error), tagId));
        }
        break;
      case SERVER_ERROR_NETWORK_CONNECTION_NOT_AVAILABLE:
        if (context != null) {
          showFailureDialog(context.getString(R.string.tag_link_network_connection_not_available));
        }
        break;
      case ERROR_WRITE_TO_TAG_FAILED:
      case ERROR_READ_FROM_TAG_FAILED:
        // A read or write failure restarts at once with no dialog and no context check, so
        // errorReason is set but no analytics call is made for it.
        restartScanning();
        break;
      case ERROR_UNSUPPORTED_INDICATION_MODE:
        if (context != null) {
          showFailureDialog(context.getString(R.string.multi_tag_unsupported_indication_mode_error));
        }
        break;
      default:
        if (context != null) {
          showFailureDialog(context.getString(R.string.link_tag_scan_failure_message));
        }
        break;
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The progress bar and wait text are looked up from the activity, the Bluetooth warning and
    // the button from the fragment view.
    mProgressBar = mActivity.findViewById(R.id.progress);
    mPleaseWaitText = mActivity.findViewById(R.id.waitMessage);
    mPleaseWaitText.setTypeface(null, Typeface.BOLD);
    mBtWarningTextView = mFragmentView.findViewById(R.id.btWarning);
    mShouldShowWaitText = mActivity.getResources().getBoolean(R.bool.enable_please_wait_text_do_not_use_this_in_other_place);

    // The handler is taken from the application, and subscribing routes its notify callbacks to
    // this fragment.
    mLinkTagScanHandler = ((DwApplication) getActivity().getApplicationContext()).getLinkTagScanHandler();
    mLinkTagScanHandler.subscribeToTagLinkingStatus(this);
    // Wraps the button with its spinner and text views so setLoading can switch between them.
    mLinkTagScanButton = new StandardButtonHelper(mFragmentView, R.id.link_tag_button, R.id.link_tag_spinner, R.id.hide_link_tag_button_text);
    // The video is set up once per onActivityCreated, not on each resume.
    setupLinkTagVideo();
  }

  public void restartScanning() {
    // Unlike beginTagScanning, this neither sets isFragmentLive nor refreshes the Bluetooth
    // warning.
    callFinishLinkingTag();
    mLinkTagScanHandler.beginLinkingTag(getVehicleId());
  }

  public boolean showLinkTagButton() {
    // Uses the same ConfigUtils check as the image mode, with the scan-button key and bool
    // resource.
    return ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.enable_link_tag_scan_button), R.bool.enable_link_tag_scan_button);
  }

    /**
     * Each static method takes the fragment explicitly and forwards to the matching private
     * handler.
     */
    static void onFailureDialogDismiss(LinkTagScanFragment self, DialogInterface dialog) {
        self.onFailureDialogDismiss(dialog);
    }

    static void onRetryDialogDismiss(LinkTagScanFragment self, DialogInterface dialog) {
        self.onRetryDialogDismiss(dialog);
    }

    // Static entry points used by LinkTagScanClickListener and ViewClickDispatcher
    static void onFailureDialogNeutralClick(LinkTagScanFragment self, DialogInterface dialog, int which) {
        self.onFailureDialogNeutralClick(dialog, which);
    }

    static void onRetryClick(LinkTagScanFragment self, DialogInterface dialog, int which) {
        self.onRetryClick(dialog, which);
    }

    static void onRetryCancelClick(LinkTagScanFragment self, DialogInterface dialog, int which) {
        self.onRetryCancelClick(dialog, which);
    }

    /**
     * Forwards to the link-tag button handler, which logs the press, starts scanning and shows the
     * button spinner.
     */
    static void onMoreInfoDialogClick(LinkTagScanFragment self, View view) {
        self.onLinkTagButtonClick(view);
    }
}
