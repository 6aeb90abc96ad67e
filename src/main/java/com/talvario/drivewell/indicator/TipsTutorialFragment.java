/*
 * Builds one tips page in code, with no layout file. newInstance stores three resource ids and the
 * tip text in the arguments bundle. onCreateView reads them back into a vertical, horizontally
 * centred column of top title, icon, main title and tip text. Because the values live in the
 * arguments, a fragment the system recreates shows the same content.
 */
package com.talvario.drivewell.indicator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the driving tips pager: the tip's number, its icon, its title and its text.
 */
public class TipsTutorialFragment extends Fragment {
    private static final String ARG_TOP_TITLE = "top_title_res_id";
    private static final String ARG_ICON = "icon_res_id";
    private static final String ARG_MAIN_TITLE = "main_title_res_id";
    private static final String ARG_TIP_TEXT = "tip_text";

    /**
     * The two title ids must be string resources and the icon id a drawable, because onCreateView
     * passes them to setText(int) and setImageResource. The tip text is plain text, not a
     * resource.
     */
    public static TipsTutorialFragment newInstance(int topTitleResId, int iconResId, int mainTitleResId, String tipText) {
        TipsTutorialFragment fragment = new TipsTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOP_TITLE, topTitleResId);
        args.putInt(ARG_ICON, iconResId);
        args.putInt(ARG_MAIN_TITLE, mainTitleResId);
        args.putString(ARG_TIP_TEXT, tipText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without newInstance and so has no
        // arguments.
        Bundle args = requireArguments();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView topTitle = new TextView(requireContext());
        topTitle.setText(args.getInt(ARG_TOP_TITLE));
        topTitle.setGravity(Gravity.CENTER);
        layout.addView(topTitle);

        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(args.getInt(ARG_ICON));
        layout.addView(icon);

        TextView mainTitle = new TextView(requireContext());
        mainTitle.setText(args.getInt(ARG_MAIN_TITLE));
        mainTitle.setGravity(Gravity.CENTER);
        layout.addView(mainTitle);

        TextView tipText = new TextView(requireContext());
        tipText.setText(args.getString(ARG_TIP_TEXT));
        tipText.setGravity(Gravity.CENTER);
        layout.addView(tipText);
        return layout;
    }
}
