/*
 * Confirms a linked tag and refreshes the vehicle data. onActivityCreated wires two navigation
 * buttons and loads a success image into a WebView, either as HTML around a configured image URL
 * or from a marketing-material URL. Each onResume fetches vehicles from VehicleDb through an
 * RxJava Observer whose Disposable is kept in a field, and onPause disposes it so no result is
 * handled after the screen is left. Back goes to the dashboard.
 */
package com.talvario.drivewell.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.Vehicles;

/**
 * LinkTagSuccess displays an image confirming that the tag was linked.
 */
public class LinkTagSuccessFragment extends DwFragment {
  public static final String TAG = "LinkTagSuccessFragment";

  private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.LINK_TAG_SUCCESS;

  /**
   * Subscription of the fetch in flight: set in onSubscribe, and disposed and cleared on
   * completion or in onPause; null when no fetch is tracked.
   */
  private Disposable fetchVehicleDisposable = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayoutResId = R.layout.fragment_link_tag_success;
    mTitleResId = R.string.link_tag_dashboard_card_title;
  }

  @Override
  public void onPause() {
    super.onPause();

    analyticsLogger.logAnalytics(SCREEN, false);

    // Disposing here stops the fetch started by this resume; the next resume starts a new one.
    if (fetchVehicleDisposable != null) {
      fetchVehicleDisposable.dispose();
      fetchVehicleDisposable = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    fetchVehicles();
    analyticsLogger.logAnalytics(SCREEN, true);
  }

  /**
   * Refreshes vehicles after a tag is linked.
   */
  private void fetchVehicles() {
    Observer<Vehicles> obs = new Observer<Vehicles>() {
      @Override
      public void onNext(Vehicles vehicles) {
        // Results are passed to the activity only while the fragment is attached.
        if (isAdded()) {
          mActivity.onVehicleResponse(vehicles);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Errors are only logged; no retry is made and the previous vehicle data stays as it was.
        CLog.e(TAG, "GetVehicleResponse: " + e.toString());
      }

      @Override
      public void onComplete() {
        fetchVehicleDisposable.dispose();
        fetchVehicleDisposable = null;
      }

      @Override
      public void onSubscribe(Disposable d) {
        fetchVehicleDisposable = d;
      }
    };
    // Called from onResume, when the fragment is attached, so requireContext has a context to
    // return.
    VehicleDb.get(requireContext()).getVehicles(obs);
  }

  public static LinkTagSuccessFragment newInstance() {
    LinkTagSuccessFragment fragment = new LinkTagSuccessFragment();
    CLog.v(TAG, "LinkTagSuccessFragment newInstance");
    return fragment;
  }

  public void adjustUI() {
  }

  @SuppressLint("SetJavaScriptEnabled")
  public void displaySuccessImage() {
    DwWebView webview = mFragmentView.findViewById(R.id.success_image);

    // Theme background by default; the URL path switches it to transparent so the image's own
    // background shows.
    webview.setBackgroundColor(mActivity.getResources().getColor(R.color.backgroundColor));
    // This resource flag picks the image source: a configured URL or the marketing material.
    boolean displayImageFromUrl = getResources().getBoolean(R.bool.display_image_from_url_instead_of_marketing_materials);
    if (displayImageFromUrl) {
      Context context = getContext();
      if (context != null) {
        String BASE_URL = context.getResources().getString(R.string.frontend_domain_name);
        String imgURL = context.getResources().getString(R.string.link_tag_success_image_url);
        // The style keeps the image inline and scales it down to the page width with its aspect
        // ratio kept.
        String html = "<style>img{display: inline;height: auto;max-width: 100%;}</style>"
            + "<html><center><img src=\"" + imgURL + "\"></html>";
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", "");
      }
    } else {
      // When the material or its URL is missing, an error is logged and the WebView stays empty.
      MarketingMaterial mm = mMarketing.resolve("TAG_INSTALLATION_GIF_LINK");
      if (mm == null || mm.getUrl() == null) {
        CLog.e(TAG, "Missing TAG_INSTALLATION_GIF_LINK");
      } else {
        webview.loadUrl(mm.getUrl());
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mFragmentView.findViewById(R.id.contiue_to_dashboard)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mActivity.showFragment("DashboardFragment");
          }
        });
    mFragmentView.findViewById(R.id.contiue_to_vehicles)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mActivity.showFragment("VehiclesFragment");
          }
        });

    displaySuccessImage();
    adjustUI();
  }

  @Override
  public boolean onBackPressed() {
    CLog.v(TAG, "onBackPressed");
    mActivity.showFragment("DashboardFragment");
    // Returning true consumes the back press, so it always leads to the dashboard instead of the
    // previous screen.
    return true;
  }
}
