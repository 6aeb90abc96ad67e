/*
 * A fragment that shows crash scene tips, whose done button pops the back stack through the
 * hosting activity. The title string id is set in onCreate and applied in onResume, together with
 * the up arrow.
 */
package com.talvario.drivewell.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvario.drivewell.R;
import com.talvario.drivewell.databinding.FragmentCrashSceneTipsBinding;

/**
 * What to do at the scene of a crash; the done button goes back to crash assist.
 */
public class CrashAssistSceneTipsFragment extends DwFragment {
    public static final String TAG = "CrashAssistSceneTipsFragment";

    public static CrashAssistSceneTipsFragment newInstance() {
        return new CrashAssistSceneTipsFragment();
    }

    /**
     * The clicked view is not used; the same back-stack pop happens whatever view is passed.
     */
    public static void onButtonClick(CrashAssistSceneTipsFragment fragment, View view) {
        fragment.mActivity.popBackStack(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onResume reads it, so the toolbar title is ready each time the fragment
        // resumes.
        mTitleResId = R.string.crash_assist_card_title_crash_scene_tips;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCrashSceneTipsBinding binding = FragmentCrashSceneTipsBinding.inflate(inflater, container, false);
        mFragmentView = binding.getRoot();
        binding.title.setText(R.string.crash_assist_card_title_crash_scene_tips);
        binding.doneButton.setOnClickListener(view -> onButtonClick(this, view));
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentTitle(mTitleResId);
        // Shows the up arrow on every resume of this screen.
        mActivity.setDisplayHomeAsUpEnabled(true);
    }
}
