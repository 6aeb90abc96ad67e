/*
 * Shows a list of tag summaries for diagnostics. Summaries are requested from the service manager
 * on each resume and after every tag state change. The results arrive on the event bus at
 * onTagSummariesChanged, which refills the adapter. The loading indicator stays until the first
 * result arrives, after which either the list or the empty view is shown.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.talvario.drivewell.adapters.TagDiagnosticAdapter;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.TagStateChange;
import com.talvario.sdk.types.TagSummaries;
import com.talvario.sdk.types.TagSummary;

public class TagDiagnosticsFragment extends DwFragment implements AdapterView.OnItemClickListener {
    static public String TAG = "TagDiagnosticsFragment";

    TagDiagnosticAdapter mAdapter;

    ListView mListView;
    ViewGroup mNoDataView;
    ProgressBar mLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and title ids are set here, before the base class builds the view.
        mLayoutResId = R.layout.fragment_tag_diagnostic;
        mTitleResId = R.string.tag_diagnostics;
    }

    @Override
    public void onResume() {
        super.onResume();
        mModel.getServiceManager().loadTagSummaries();
    }

    public static TagDiagnosticsFragment newInstance() {
        TagDiagnosticsFragment f = new TagDiagnosticsFragment();
        CLog.v(TAG, "TagDiagnosticsFragment newInstance");
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new TagDiagnosticAdapter(mActivity);
        mLoadingView = (ProgressBar) mFragmentView.findViewById(R.id.loading_view);
        mListView = (ListView) mFragmentView.findViewById(R.id.tag_list_view);
        mNoDataView = (ViewGroup) mFragmentView.findViewById(R.id.empty_view);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicking an item only logs its summary.
        TagSummary summary = mAdapter.getItem(position);
        CLog.d(TAG, "user clicked " + summary);
    }

    @Subscribe
    public void onTagStateChanged(TagStateChange change) {
        CLog.v(TAG, "onTagStateChanged " + change);
        mModel.getServiceManager().loadTagSummaries();
    }

    @Subscribe
    public void onTagSummariesChanged(TagSummaries tags) {
        CLog.v(TAG, "onTagSummariesChanged " + tags);
        // The adapter is cleared before every refill so stale rows never remain. A null or empty
        // tag list shows the no-data view instead of the list.
        mAdapter.clear();
        if (tags.tags != null && tags.tags.size() > 0) {
            mAdapter.addAll(tags.tags);
            toggleListViewVisibility(true);
        } else {
            toggleListViewVisibility(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void toggleListViewVisibility(boolean isVisible) {
        // The loading indicator is hidden once any result arrives, whether or not it contains
        // tags.
        mLoadingView.setVisibility(View.GONE);
        if (isVisible) {
            mListView.setVisibility(View.VISIBLE);
            mNoDataView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }
}
