/*
 * Binds the fragment_family_profile_new layout to fourteen typed, non-null fields plus its
 * RelativeLayout root. Control runs from either inflate overload into bind, which resolves each id
 * in a fixed order and builds the object only when every lookup succeeds. If any id is absent,
 * bind throws instead, so callers never receive a partly filled binding. The fields are two
 * LinearLayouts, a FrameLayout, a ProgressBar, a RoundedImageView, a TabLayout, seven TextViews
 * and a ViewPager2; callers use them directly and reach the root through getRoot.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFamilyProfileNewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frmProfileIndicatorContainer;
    @NonNull
    public final LinearLayout linHeader;
    @NonNull
    public final ProgressBar prgLoading;
    /**
     * Typed as LinearLayout, so the view under rel_score_header must be a LinearLayout or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout relScoreHeader;
    /**
     * Holds the app's own RoundedImageView widget, checked by the same cast as the platform views.
     */
    @NonNull
    public final RoundedImageView rimgProfilePhoto;
    @NonNull
    public final TabLayout tblFamilyProfileTabs;
    @NonNull
    public final TextView txtOverallScore;
    @NonNull
    public final TextView txtOverallScoreLabel;
    @NonNull
    public final TextView txtProfileAbv;
    @NonNull
    public final TextView txtScoredMileLabel;
    @NonNull
    public final TextView txtScoredMiles;
    @NonNull
    public final TextView txtScoredTrips;
    @NonNull
    public final TextView txtScoredTripsLabel;
    /**
     * Private; getRoot is the only accessor, and it returns the exact view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as androidx ViewPager2, so the view under vp_family_profile_pages must be a ViewPager2
     * or the cast in bind fails.
     */
    @NonNull
    public final ViewPager2 vpFamilyProfilePages;

    /**
     * Casts are applied only to non-null results. A view present under the right id but of another
     * class throws ClassCastException at its own lookup rather than reaching the
     * NullPointerException at the end.
     */
    public static FragmentFamilyProfileNewBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception below reports the first id found
        // missing.
        int id = R.id.frm_profile_indicator_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frm_profile_indicator_container);
        if (frameLayout != null) {
            id = R.id.lin_header;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_header);
            if (linearLayout != null) {
                id = R.id.prg_loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.prg_loading);
                if (progressBar != null) {
                    id = R.id.rel_score_header;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rel_score_header);
                    if (linearLayout2 != null) {
                        id = R.id.rimg_profile_photo;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.rimg_profile_photo);
                        if (roundedImageView != null) {
                            // Example: if all lookups up to rimg_profile_photo succeed and
                            // tbl_family_profile_tabs is absent, id now holds
                            // R.id.tbl_family_profile_tabs. This check fails, the remaining eight
                            // lookups are skipped, and the exception names that id.
                            id = R.id.tbl_family_profile_tabs;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tbl_family_profile_tabs);
                            if (tabLayout != null) {
                                id = R.id.txt_overall_score;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_overall_score);
                                if (textView != null) {
                                    id = R.id.txt_overall_score_label;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_overall_score_label);
                                    if (textView2 != null) {
                                        id = R.id.txt_profile_abv;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_profile_abv);
                                        if (textView3 != null) {
                                            id = R.id.txt_scored_mile_label;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_scored_mile_label);
                                            if (textView4 != null) {
                                                id = R.id.txt_scored_miles;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_scored_miles);
                                                if (textView5 != null) {
                                                    id = R.id.txt_scored_trips;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_scored_trips);
                                                    if (textView6 != null) {
                                                        id = R.id.txt_scored_trips_label;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_scored_trips_label);
                                                        if (textView7 != null) {
                                                            // This is the final lookup. The constructor call
                                                            // below is reached only after all fourteen returned
                                                            // views.
                                                            id = R.id.vp_family_profile_pages;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_family_profile_pages);
                                                            if (viewPager2 != null) {
                                                                // Arguments follow lookup order and are assigned to
                                                                // fields by position. Reordering two same-typed
                                                                // arguments, such as the TextViews, compiles but
                                                                // wires the wrong views. The cast of view to
                                                                // RelativeLayout throws ClassCastException if the
                                                                // layout root has another class.
                                                                return new FragmentFamilyProfileNewBinding((RelativeLayout) view, frameLayout, linearLayout, progressBar, linearLayout2, roundedImageView, tabLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewPager2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the stored int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFamilyProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params for the root from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, and attached to parent only when attachToParent is true. attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_family_profile_new, parent, false);
        if (attachToParent) {
            // Adds the root only after inflation, and before bind runs. bind therefore checks the
            // same view whether or not it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root exactly as bind received it, typed as RelativeLayout.
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller, and it passes each argument only after its null check.
     */
    private FragmentFamilyProfileNewBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout linearLayout2, @NonNull RoundedImageView roundedImageView, @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ViewPager2 viewPager2) {
        this.rootView = relativeLayout;
        this.frmProfileIndicatorContainer = frameLayout;
        this.linHeader = linearLayout;
        this.prgLoading = progressBar;
        this.relScoreHeader = linearLayout2;
        this.rimgProfilePhoto = roundedImageView;
        this.tblFamilyProfileTabs = tabLayout;
        this.txtOverallScore = textView;
        this.txtOverallScoreLabel = textView2;
        this.txtProfileAbv = textView3;
        this.txtScoredMileLabel = textView4;
        this.txtScoredMiles = textView5;
        this.txtScoredTrips = textView6;
        this.txtScoredTripsLabel = textView7;
        this.vpFamilyProfilePages = viewPager2;
    }
}
