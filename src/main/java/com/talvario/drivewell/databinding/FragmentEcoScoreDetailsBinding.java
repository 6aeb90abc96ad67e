/*
 * Binds 55 child views of one inflated layout to typed public fields, so callers can reach them
 * without their own ID lookups. The two inflate methods build the view tree from a layout resource
 * and hand it to bind. bind looks up every child by ID in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names that ID. Only when every lookup succeeds does
 * bind call the private constructor, so each field of a built instance refers to a real view. The
 * root, cast to ConstraintLayout, is returned by getRoot, and instances hold no state beyond these
 * final references.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.widgets.SwitchWithText;

/**
 * Implements the ViewBinding interface, so code that handles any binding can call getRoot on it.
 * Instances come only from bind, directly or through either inflate method, because the
 * constructor is private; this is what lets every public field be treated as non-null. The fields
 * are public and final rather than reached through getters. Callers read them directly and cannot
 * reassign them, though the views they point at stay fully mutable.
 */
public final class FragmentEcoScoreDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, kept under its ConstraintLayout type; every other field was found
     * beneath it. Unlike the child fields it is private and is reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * First ID bind searches for. The local id starts on this value, so if the layout lacks it,
     * the exception names it and no other view is looked up. bind casts the result to
     * AppCompatTextView.
     */
    public final AppCompatTextView detailsHardBrakeImpact;

    /**
     * Second lookup, reached only after the first succeeded. Like every field here it is final and
     * non-null once construction finishes, because bind throws rather than pass a null reference
     * to the constructor.
     */
    public final AppCompatTextView detailsHardBrakeScaleGoodTv;

    /**
     * Found third in bind. Because bind casts, a view under this ID that is not an
     * AppCompatTextView or a subclass makes bind throw ClassCastException instead of the
     * missing-view error.
     */
    public final AppCompatTextView detailsHardBrakeScalePoorTv;

    /**
     * Cast to AppCompatSeekBar in bind, so the layout must place that class or a subclass under
     * this ID. The binding sets no progress or range on it; whatever the layout declares is what
     * callers first see.
     */
    public final AppCompatSeekBar detailsHardBrakeSeekbar;

    /**
     * Fifth lookup and the last detailsHardBrake field; the detailsHarshAccel lookups start only
     * if this one is found.
     */
    public final AppCompatTextView detailsHardBrakeTitle;

    /**
     * Sixth lookup. It holds a reference to the live view in the inflated tree, not a copy, so
     * text set through this field is what appears on screen.
     */
    public final AppCompatTextView detailsHarshAccelImpact;

    /**
     * Declared as plain View, so bind does no cast for it and accepts any view class under this
     * ID. Code that needs more than View methods must cast it itself and takes on the
     * ClassCastException risk there.
     */
    public final View detailsHarshAccelScaleDivider;

    /**
     * Eighth lookup, cast to AppCompatTextView. Because the field is final, it keeps pointing at
     * the view found at bind time even if that view is later removed from the tree.
     */
    public final AppCompatTextView detailsHarshAccelScaleGoodTv;

    /**
     * Found ninth in bind. If it is missing, the chain stops here and the exception reports this
     * ID, even when later views would have been missing too.
     */
    public final AppCompatTextView detailsHarshAccelScalePoorTv;

    /**
     * Second seek bar field, also cast to AppCompatSeekBar. The binding attaches no listener to
     * it, so any change handling must be registered by callers.
     */
    public final AppCompatSeekBar detailsHarshAccelSeekbar;

    /**
     * Eleventh lookup and the last detailsHarshAccel field; its success is what lets bind go on to
     * the detailsSpeeding fields.
     */
    public final AppCompatTextView detailsHarshAccelTitle;

    /**
     * Twelfth lookup, typed as AppCompatTextView. A binding holds this reference and, through it,
     * the view, so the view stays reachable as long as the binding does.
     */
    public final AppCompatTextView detailsSpeedingImpact;

    /**
     * Another field declared as plain View with no cast in bind; only its presence under this ID
     * is checked.
     */
    public final View detailsSpeedingScaleDivider;

    /**
     * Fourteenth lookup. It is non-null on any constructed instance, so callers need no null check
     * before using it.
     */
    public final AppCompatTextView detailsSpeedingScaleGoodTv;

    /**
     * Fifteenth lookup, cast to AppCompatTextView. If this view is missing, the forty later IDs
     * are never searched.
     */
    public final AppCompatTextView detailsSpeedingScalePoorTv;

    /**
     * Third seek bar, cast to AppCompatSeekBar like the other two. The three seek bar fields are
     * separate objects, and nothing in the binding links their values.
     */
    public final AppCompatSeekBar detailsSpeedingSeekbar;

    /**
     * Seventeenth lookup and the last detailsSpeeding field; the next lookup,
     * ecoScoreDetailsTopView, runs only if this one is found.
     */
    public final AppCompatTextView detailsSpeedingTitle;

    /**
     * Plain View field found eighteenth. bind checks only that something exists under this ID,
     * whatever its class.
     */
    public final View ecoScoreDetailsTopView;

    /**
     * A ConstraintLayout Barrier, a helper that draws nothing of its own. bind still requires it,
     * so deleting it from the layout makes binding fail even though no visible content is lost.
     */
    public final Barrier fragmentEcoScoreDetailsBarrier;

    /**
     * Guideline cast in bind. Like the barrier it is a layout helper, yet its absence aborts
     * binding just as a missing text view would.
     */
    public final Guideline fragmentEcoScoreDetailsGuidelineEnd;

    /**
     * Twenty-first lookup, also a Guideline. It is found after its End counterpart because bind
     * follows the field order, not any order in the layout.
     */
    public final Guideline fragmentEcoScoreDetailsGuidelineStart;

    /**
     * Cast to AppCompatTextView. The binding leaves its text as the layout set it; nothing is
     * written to it during bind or construction.
     */
    public final AppCompatTextView fragmentEcoScoreDetailsMonthTv;

    /**
     * Plain View reference with no cast; twenty-third in the lookup chain.
     */
    public final View fragmentEcoScoreDetailsTutorialDivider;

    /**
     * Plain View found right after fragmentEcoScoreDetailsTutorialDivider; like the other divider
     * fields it is checked for presence only.
     */
    public final View fragmentEcoScoreDetailsTutorialHimDivider;

    /**
     * Cast to AppCompatImageView in bind. The binding sets no image, so the drawable is whatever
     * the layout supplied.
     */
    public final AppCompatImageView fragmentEcoScoreDetailsTutorialHimIv;

    /**
     * Twenty-sixth lookup, cast to AppCompatTextView. Each Him, Htm and Wim set is looked up as
     * divider, then image, then text, matching the field order.
     */
    public final AppCompatTextView fragmentEcoScoreDetailsTutorialHimTv;

    /**
     * Plain View, no cast. Its lookup runs only after all three TutorialHim views were found.
     */
    public final View fragmentEcoScoreDetailsTutorialHtmDivider;

    /**
     * Second image view, cast to AppCompatImageView; any other image class under this ID would
     * throw ClassCastException in bind.
     */
    public final AppCompatImageView fragmentEcoScoreDetailsTutorialHtmIv;

    /**
     * Text view closing the Htm set; twenty-ninth lookup.
     */
    public final AppCompatTextView fragmentEcoScoreDetailsTutorialHtmTv;

    /**
     * Plain View starting the Wim set; reached only when all twenty-nine earlier lookups
     * succeeded.
     */
    public final View fragmentEcoScoreDetailsTutorialWimDivider;

    /**
     * Third image view, cast to AppCompatImageView. Because the field is final, it cannot be
     * swapped for a different view after construction; only the view's own properties can change.
     */
    public final AppCompatImageView fragmentEcoScoreDetailsTutorialWimIv;

    /**
     * Thirty-second lookup, cast to AppCompatTextView, and the last of the Tutorial views.
     */
    public final AppCompatTextView fragmentEcoScoreDetailsTutorialWimTv;

    /**
     * Cast to AppCompatTextView. As with every text field here, the binding reads no value from it
     * and writes none to it.
     */
    public final AppCompatTextView fragmentEcoScoreDetailsValueTv;

    /**
     * Cast to CardView, so the layout must use that class or a subclass under this ID. The binding
     * does not search through the card itself; the card's children are found from the root like
     * any other view.
     */
    public final CardView fragmentEcoScoreDetailsValuesCard;

    /**
     * Thirty-fifth lookup, cast to AppCompatTextView.
     */
    public final AppCompatTextView fragmentEcoScoreFactorsTitle;

    /**
     * Second CardView. Being a container does not change how bind treats it: one lookup, one cast,
     * one null check.
     */
    public final CardView fragmentEcoScoreFuelSummaryCard;

    /**
     * Third CardView and thirty-seventh lookup. A missing card here stops the chain before any
     * fragmentEcoScoreSummary field is searched.
     */
    public final CardView fragmentEcoScoreScaleCard;

    /**
     * First fragmentEcoScoreSummary field in lookup order, cast to AppCompatTextView.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelDesc;

    /**
     * Cast to AppCompatTextView; thirty-ninth lookup.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelPriceTitle;

    /**
     * Fortieth lookup. It shares its type with its neighbours, so if two constructor arguments of
     * this type were swapped, the code would still compile and the fields would point at the wrong
     * views.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelUsedDesc;

    /**
     * Cast to AppCompatTextView and found right after fragmentEcoScoreSummaryFuelUsedDesc,
     * following the field order.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelUsedTitle;

    /**
     * Forty-second lookup, cast to AppCompatTextView. The field holds the reference only, not any
     * value shown in the view.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelUsedValue;

    /**
     * Cast to AppCompatTextView. In bind's order it follows the three FuelUsed fields, so a
     * failure among those means it is never searched.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryFuelValue;

    /**
     * Forty-fourth lookup, the first VehicleEfficiency field, cast to AppCompatTextView.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyDesc;

    /**
     * Cast to AppCompatTextView; it is non-null on any built instance, like every public field.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyTitle;

    /**
     * Forty-sixth lookup and the last VehicleEfficiency field; the YourEfficiency lookups begin
     * only after it.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyValue;

    /**
     * First YourEfficiency field, cast to AppCompatTextView; forty-seventh lookup.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyDesc;

    /**
     * Cast to AppCompatTextView, found between the Desc and Value fields of the same set.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyTitle;

    /**
     * Forty-ninth lookup and the last AppCompatTextView before the switch; its text is left as the
     * layout set it.
     */
    public final AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyValue;

    /**
     * Typed with the app's own SwitchWithText class, and bind casts to it, so the layout must
     * inflate that class or a subclass under this ID. It is the only field whose type comes from
     * the app's widgets package.
     */
    public final SwitchWithText fragmentEcoScoreSwitch;

    /**
     * Plain View, the last field bind accepts without a cast; fifty-first lookup.
     */
    public final View fragmentEcoScoreTutorialsView;

    /**
     * Barrier found fifty-second; like the other helpers it is required even though it draws
     * nothing.
     */
    public final Barrier fuelSummaryBarrierOne;

    /**
     * Second fuelSummary Barrier, looked up immediately after the first.
     */
    public final Barrier fuelSummaryBarrierTwo;

    /**
     * Guideline found fifty-fourth, the last of the layout helpers bind requires.
     */
    public final Guideline fuelSummaryCenterGuideline;

    /**
     * Final lookup in bind. Its success is the only path to the constructor, and that path already
     * needs all fifty-four earlier lookups to have succeeded.
     */
    public final AppCompatTextView fuelSummaryDisclaimerTv;

    /**
     * Inflates with no parent and no attaching, returning a binding whose root stands alone. With
     * a null parent the inflater has no container to build layout parameters from, so the root's
     * layout attributes give it no LayoutParams until the caller adds it somewhere.
     */
    public static FragmentEcoScoreDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same ConstraintLayout that bind received, on every call; the narrower return
     * type lets callers skip a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout and binds it in one step. Passing a parent lets the inflater give the
     * root layout parameters suited to that parent, and attachToParent decides whether the root is
     * also added to it. attachToParent true with a null parent fails in addView with
     * NullPointerException, so callers that attach must supply a parent.
     */
    public static FragmentEcoScoreDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. LayoutInflater returns the parent instead of the new
        // view when it attaches, and bind must receive the new root, so attaching is done
        // separately below.
        View view = inflater.inflate(2131624100, parent, false);
        // The view is added before bind runs, so if bind throws, the parent still holds the newly
        // inflated view.
        if (attachToParent)
            parent.addView(view);
        // Both inflate paths end here, so every binding passes the same ID checks whether the tree
        // was inflated here or by the caller.
        return bind(view);
    }

    /**
     * Builds a binding over a view tree that already exists. view must be a ConstraintLayout,
     * because the final step casts it, and each of the fifty-five IDs must resolve beneath it to a
     * view of the declared class. For example, if the first three views are present and the fourth
     * is missing, three lookups succeed, id then holds the fourth ID, the other fifty-one are
     * skipped, and the thrown message names the fourth. Each successful call returns a new
     * instance.
     */
    public static FragmentEcoScoreDetailsBinding bind(View view) {
        // The locals start unassigned. Java's definite-assignment rules accept this because each
        // one is assigned on the only path that reaches the constructor call.
        AppCompatTextView detailsHardBrakeImpact;
        AppCompatTextView detailsHardBrakeScaleGoodTv;
        AppCompatTextView detailsHardBrakeScalePoorTv;
        AppCompatSeekBar detailsHardBrakeSeekbar;
        AppCompatTextView detailsHardBrakeTitle;
        AppCompatTextView detailsHarshAccelImpact;
        View detailsHarshAccelScaleDivider;
        AppCompatTextView detailsHarshAccelScaleGoodTv;
        AppCompatTextView detailsHarshAccelScalePoorTv;
        AppCompatSeekBar detailsHarshAccelSeekbar;
        AppCompatTextView detailsHarshAccelTitle;
        AppCompatTextView detailsSpeedingImpact;
        View detailsSpeedingScaleDivider;
        AppCompatTextView detailsSpeedingScaleGoodTv;
        AppCompatTextView detailsSpeedingScalePoorTv;
        AppCompatSeekBar detailsSpeedingSeekbar;
        AppCompatTextView detailsSpeedingTitle;
        View ecoScoreDetailsTopView;
        Barrier fragmentEcoScoreDetailsBarrier;
        Guideline fragmentEcoScoreDetailsGuidelineEnd;
        Guideline fragmentEcoScoreDetailsGuidelineStart;
        AppCompatTextView fragmentEcoScoreDetailsMonthTv;
        View fragmentEcoScoreDetailsTutorialDivider;
        View fragmentEcoScoreDetailsTutorialHimDivider;
        AppCompatImageView fragmentEcoScoreDetailsTutorialHimIv;
        AppCompatTextView fragmentEcoScoreDetailsTutorialHimTv;
        View fragmentEcoScoreDetailsTutorialHtmDivider;
        AppCompatImageView fragmentEcoScoreDetailsTutorialHtmIv;
        AppCompatTextView fragmentEcoScoreDetailsTutorialHtmTv;
        View fragmentEcoScoreDetailsTutorialWimDivider;
        AppCompatImageView fragmentEcoScoreDetailsTutorialWimIv;
        AppCompatTextView fragmentEcoScoreDetailsTutorialWimTv;
        AppCompatTextView fragmentEcoScoreDetailsValueTv;
        CardView fragmentEcoScoreDetailsValuesCard;
        AppCompatTextView fragmentEcoScoreFactorsTitle;
        CardView fragmentEcoScoreFuelSummaryCard;
        CardView fragmentEcoScoreScaleCard;
        AppCompatTextView fragmentEcoScoreSummaryFuelDesc;
        AppCompatTextView fragmentEcoScoreSummaryFuelPriceTitle;
        AppCompatTextView fragmentEcoScoreSummaryFuelUsedDesc;
        AppCompatTextView fragmentEcoScoreSummaryFuelUsedTitle;
        AppCompatTextView fragmentEcoScoreSummaryFuelUsedValue;
        AppCompatTextView fragmentEcoScoreSummaryFuelValue;
        AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyDesc;
        AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyTitle;
        AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyValue;
        AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyDesc;
        AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyTitle;
        AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyValue;
        SwitchWithText fragmentEcoScoreSwitch;
        View fragmentEcoScoreTutorialsView;
        Barrier fuelSummaryBarrierOne;
        Barrier fuelSummaryBarrierTwo;
        Guideline fuelSummaryCenterGuideline;
        AppCompatTextView fuelSummaryDisclaimerTv;
        // ID of the view currently being looked up, reported if it is missing
        int id = 2131427770;
        // The cast runs before the null check, and casting null is legal in Java, so a missing
        // view reaches the check below. A present view of the wrong class throws
        // ClassCastException here and never reaches the missing-view message.
        detailsHardBrakeImpact = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427770);
        // Every later lookup sits inside this check, so the ifs nest one level per lookup, and any
        // failed check falls straight through the closing braces to the throw.
        if (detailsHardBrakeImpact != null) {
            // Each step sets id to the next ID before the lookup, so id always matches the view just
            // looked up. When adding or reordering a view, update both the assignment and the
            // findView argument together, or the error will name the wrong view.
            id = 2131427771;
            detailsHardBrakeScaleGoodTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427771);
            if (detailsHardBrakeScaleGoodTv != null) {
                id = 2131427772;
                detailsHardBrakeScalePoorTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427772);
                if (detailsHardBrakeScalePoorTv != null) {
                    id = 2131427773;
                    // Same pattern as the text lookups, with AppCompatSeekBar as the target type.
                    detailsHardBrakeSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, 2131427773);
                    if (detailsHardBrakeSeekbar != null) {
                        id = 2131427774;
                        detailsHardBrakeTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427774);
                        if (detailsHardBrakeTitle != null) {
                            id = 2131427775;
                            detailsHarshAccelImpact = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427775);
                            if (detailsHarshAccelImpact != null) {
                                id = 2131427776;
                                // No cast, because the field is declared as View, so any class
                                // found under this ID is accepted.
                                detailsHarshAccelScaleDivider = ViewBindings.findChildViewById(view, 2131427776);
                                if (detailsHarshAccelScaleDivider != null) {
                                    id = 2131427777;
                                    detailsHarshAccelScaleGoodTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427777);
                                    if (detailsHarshAccelScaleGoodTv != null) {
                                        id = 2131427778;
                                        detailsHarshAccelScalePoorTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427778);
                                        if (detailsHarshAccelScalePoorTv != null) {
                                            id = 2131427779;
                                            detailsHarshAccelSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, 2131427779);
                                            if (detailsHarshAccelSeekbar != null) {
                                                id = 2131427780;
                                                detailsHarshAccelTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427780);
                                                if (detailsHarshAccelTitle != null) {
                                                    id = 2131427790;
                                                    // First detailsSpeeding lookup; it runs only after
                                                    // all eleven detailsHardBrake and detailsHarshAccel
                                                    // views were found.
                                                    detailsSpeedingImpact = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427790);
                                                    if (detailsSpeedingImpact != null) {
                                                        id = 2131427791;
                                                        detailsSpeedingScaleDivider = ViewBindings.findChildViewById(view, 2131427791);
                                                        if (detailsSpeedingScaleDivider != null) {
                                                            id = 2131427792;
                                                            detailsSpeedingScaleGoodTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427792);
                                                            if (detailsSpeedingScaleGoodTv != null) {
                                                                id = 2131427793;
                                                                detailsSpeedingScalePoorTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427793);
                                                                if (detailsSpeedingScalePoorTv != null) {
                                                                    id = 2131427794;
                                                                    detailsSpeedingSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, 2131427794);
                                                                    if (detailsSpeedingSeekbar != null) {
                                                                        id = 2131427795;
                                                                        detailsSpeedingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131427795);
                                                                        if (detailsSpeedingTitle != null) {
                                                                            id = 2131427910;
                                                                            // Plain View lookup with no cast; only a null result
                                                                            // can stop the chain here.
                                                                            ecoScoreDetailsTopView = ViewBindings.findChildViewById(view, 2131427910);
                                                                            if (ecoScoreDetailsTopView != null) {
                                                                                id = 2131428020;
                                                                                // Cast to Barrier. A helper view must still be
                                                                                // present in the tree to be found here.
                                                                                fragmentEcoScoreDetailsBarrier = (Barrier) ViewBindings.findChildViewById(view, 2131428020);
                                                                                if (fragmentEcoScoreDetailsBarrier != null) {
                                                                                    id = 2131428021;
                                                                                    // Guideline cast; a missing guideline aborts binding
                                                                                    // the same way a missing text view does.
                                                                                    fragmentEcoScoreDetailsGuidelineEnd = (Guideline) ViewBindings.findChildViewById(view, 2131428021);
                                                                                    if (fragmentEcoScoreDetailsGuidelineEnd != null) {
                                                                                        id = 2131428022;
                                                                                        fragmentEcoScoreDetailsGuidelineStart = (Guideline) ViewBindings.findChildViewById(view, 2131428022);
                                                                                        if (fragmentEcoScoreDetailsGuidelineStart != null) {
                                                                                            id = 2131428023;
                                                                                            fragmentEcoScoreDetailsMonthTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428023);
                                                                                            if (fragmentEcoScoreDetailsMonthTv != null) {
                                                                                                id = 2131428024;
                                                                                                fragmentEcoScoreDetailsTutorialDivider = ViewBindings.findChildViewById(view, 2131428024);
                                                                                                if (fragmentEcoScoreDetailsTutorialDivider != null) {
                                                                                                    id = 2131428025;
                                                                                                    fragmentEcoScoreDetailsTutorialHimDivider = ViewBindings.findChildViewById(view, 2131428025);
                                                                                                    if (fragmentEcoScoreDetailsTutorialHimDivider != null) {
                                                                                                        id = 2131428026;
                                                                                                        // Cast to AppCompatImageView. The Him divider just
                                                                                                        // before it has already passed, so a failure here
                                                                                                        // names this ID and not the divider's.
                                                                                                        fragmentEcoScoreDetailsTutorialHimIv = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428026);
                                                                                                        if (fragmentEcoScoreDetailsTutorialHimIv != null) {
                                                                                                            id = 2131428027;
                                                                                                            fragmentEcoScoreDetailsTutorialHimTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428027);
                                                                                                            if (fragmentEcoScoreDetailsTutorialHimTv != null) {
                                                                                                                id = 2131428028;
                                                                                                                fragmentEcoScoreDetailsTutorialHtmDivider = ViewBindings.findChildViewById(view, 2131428028);
                                                                                                                if (fragmentEcoScoreDetailsTutorialHtmDivider != null) {
                                                                                                                    id = 2131428029;
                                                                                                                    fragmentEcoScoreDetailsTutorialHtmIv = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428029);
                                                                                                                    if (fragmentEcoScoreDetailsTutorialHtmIv != null) {
                                                                                                                        id = 2131428030;
                                                                                                                        fragmentEcoScoreDetailsTutorialHtmTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428030);
                                                                                                                        if (fragmentEcoScoreDetailsTutorialHtmTv != null) {
                                                                                                                            id = 2131428031;
                                                                                                                            fragmentEcoScoreDetailsTutorialWimDivider = ViewBindings.findChildViewById(view, 2131428031);
                                                                                                                            if (fragmentEcoScoreDetailsTutorialWimDivider != null) {
                                                                                                                                id = 2131428032;
                                                                                                                                fragmentEcoScoreDetailsTutorialWimIv = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428032);
                                                                                                                                if (fragmentEcoScoreDetailsTutorialWimIv != null) {
                                                                                                                                    id = 2131428033;
                                                                                                                                    fragmentEcoScoreDetailsTutorialWimTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428033);
                                                                                                                                    if (fragmentEcoScoreDetailsTutorialWimTv != null) {
                                                                                                                                        id = 2131428034;
                                                                                                                                        fragmentEcoScoreDetailsValueTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428034);
                                                                                                                                        if (fragmentEcoScoreDetailsValueTv != null) {
                                                                                                                                            id = 2131428035;
                                                                                                                                            // Cast to CardView. The card's children are found by
                                                                                                                                            // separate lookups from the same root, not through
                                                                                                                                            // this reference.
                                                                                                                                            fragmentEcoScoreDetailsValuesCard = (CardView) ViewBindings.findChildViewById(view, 2131428035);
                                                                                                                                            if (fragmentEcoScoreDetailsValuesCard != null) {
                                                                                                                                                id = 2131428036;
                                                                                                                                                fragmentEcoScoreFactorsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428036);
                                                                                                                                                if (fragmentEcoScoreFactorsTitle != null) {
                                                                                                                                                    id = 2131428037;
                                                                                                                                                    fragmentEcoScoreFuelSummaryCard = (CardView) ViewBindings.findChildViewById(view, 2131428037);
                                                                                                                                                    if (fragmentEcoScoreFuelSummaryCard != null) {
                                                                                                                                                        id = 2131428038;
                                                                                                                                                        fragmentEcoScoreScaleCard = (CardView) ViewBindings.findChildViewById(view, 2131428038);
                                                                                                                                                        if (fragmentEcoScoreScaleCard != null) {
                                                                                                                                                            id = 2131428039;
                                                                                                                                                            fragmentEcoScoreSummaryFuelDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428039);
                                                                                                                                                            if (fragmentEcoScoreSummaryFuelDesc != null) {
                                                                                                                                                                id = 2131428040;
                                                                                                                                                                fragmentEcoScoreSummaryFuelPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428040);
                                                                                                                                                                if (fragmentEcoScoreSummaryFuelPriceTitle != null) {
                                                                                                                                                                    id = 2131428041;
                                                                                                                                                                    fragmentEcoScoreSummaryFuelUsedDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428041);
                                                                                                                                                                    if (fragmentEcoScoreSummaryFuelUsedDesc != null) {
                                                                                                                                                                        id = 2131428042;
                                                                                                                                                                        fragmentEcoScoreSummaryFuelUsedTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428042);
                                                                                                                                                                        if (fragmentEcoScoreSummaryFuelUsedTitle != null) {
                                                                                                                                                                            id = 2131428043;
                                                                                                                                                                            fragmentEcoScoreSummaryFuelUsedValue = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428043);
                                                                                                                                                                            if (fragmentEcoScoreSummaryFuelUsedValue != null) {
                                                                                                                                                                                id = 2131428044;
                                                                                                                                                                                fragmentEcoScoreSummaryFuelValue = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428044);
                                                                                                                                                                                if (fragmentEcoScoreSummaryFuelValue != null) {
                                                                                                                                                                                    id = 2131428045;
                                                                                                                                                                                    fragmentEcoScoreSummaryVehicleEfficiencyDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428045);
                                                                                                                                                                                    if (fragmentEcoScoreSummaryVehicleEfficiencyDesc != null) {
                                                                                                                                                                                        id = 2131428046;
                                                                                                                                                                                        fragmentEcoScoreSummaryVehicleEfficiencyTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428046);
                                                                                                                                                                                        if (fragmentEcoScoreSummaryVehicleEfficiencyTitle != null) {
                                                                                                                                                                                            id = 2131428047;
                                                                                                                                                                                            fragmentEcoScoreSummaryVehicleEfficiencyValue = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428047);
                                                                                                                                                                                            if (fragmentEcoScoreSummaryVehicleEfficiencyValue != null) {
                                                                                                                                                                                                id = 2131428048;
                                                                                                                                                                                                fragmentEcoScoreSummaryYourEfficiencyDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428048);
                                                                                                                                                                                                if (fragmentEcoScoreSummaryYourEfficiencyDesc != null) {
                                                                                                                                                                                                    id = 2131428049;
                                                                                                                                                                                                    fragmentEcoScoreSummaryYourEfficiencyTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428049);
                                                                                                                                                                                                    if (fragmentEcoScoreSummaryYourEfficiencyTitle != null) {
                                                                                                                                                                                                        id = 2131428050;
                                                                                                                                                                                                        fragmentEcoScoreSummaryYourEfficiencyValue = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428050);
                                                                                                                                                                                                        if (fragmentEcoScoreSummaryYourEfficiencyValue != null) {
                                                                                                                                                                                                            id = 2131428051;
                                                                                                                                                                                                            // Cast to SwitchWithText, the app's own widget
                                                                                                                                                                                                            // class; a switch of any other class under this ID
                                                                                                                                                                                                            // would throw ClassCastException here.
                                                                                                                                                                                                            fragmentEcoScoreSwitch = (SwitchWithText) ViewBindings.findChildViewById(view, 2131428051);
                                                                                                                                                                                                            if (fragmentEcoScoreSwitch != null) {
                                                                                                                                                                                                                id = 2131428052;
                                                                                                                                                                                                                // Plain View, the last lookup with no cast.
                                                                                                                                                                                                                fragmentEcoScoreTutorialsView = ViewBindings.findChildViewById(view, 2131428052);
                                                                                                                                                                                                                if (fragmentEcoScoreTutorialsView != null) {
                                                                                                                                                                                                                    id = 2131428069;
                                                                                                                                                                                                                    // Barrier cast, fifty-second lookup.
                                                                                                                                                                                                                    fuelSummaryBarrierOne = (Barrier) ViewBindings.findChildViewById(view, 2131428069);
                                                                                                                                                                                                                    if (fuelSummaryBarrierOne != null) {
                                                                                                                                                                                                                        id = 2131428070;
                                                                                                                                                                                                                        fuelSummaryBarrierTwo = (Barrier) ViewBindings.findChildViewById(view, 2131428070);
                                                                                                                                                                                                                        if (fuelSummaryBarrierTwo != null) {
                                                                                                                                                                                                                            id = 2131428071;
                                                                                                                                                                                                                            fuelSummaryCenterGuideline = (Guideline) ViewBindings.findChildViewById(view, 2131428071);
                                                                                                                                                                                                                            if (fuelSummaryCenterGuideline != null) {
                                                                                                                                                                                                                                id = 2131428079;
                                                                                                                                                                                                                                // Last lookup; id already holds its value, so a null
                                                                                                                                                                                                                                // here still produces an accurate message.
                                                                                                                                                                                                                                fuelSummaryDisclaimerTv = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428079);
                                                                                                                                                                                                                                // The only branch in bind that returns. The root is
                                                                                                                                                                                                                                // cast to ConstraintLayout here, after all lookups,
                                                                                                                                                                                                                                // so a root of another class passes every child
                                                                                                                                                                                                                                // check and then fails with ClassCastException. The
                                                                                                                                                                                                                                // arguments must follow the constructor's parameter
                                                                                                                                                                                                                                // order exactly.
                                                                                                                                                                                                                                if (fuelSummaryDisclaimerTv != null)
                                                                                                                                                                                                                                    return new FragmentEcoScoreDetailsBinding((ConstraintLayout)view, detailsHardBrakeImpact, detailsHardBrakeScaleGoodTv, detailsHardBrakeScalePoorTv, detailsHardBrakeSeekbar, detailsHardBrakeTitle, detailsHarshAccelImpact, detailsHarshAccelScaleDivider, detailsHarshAccelScaleGoodTv, detailsHarshAccelScalePoorTv, detailsHarshAccelSeekbar, detailsHarshAccelTitle, detailsSpeedingImpact, detailsSpeedingScaleDivider, detailsSpeedingScaleGoodTv, detailsSpeedingScalePoorTv, detailsSpeedingSeekbar, detailsSpeedingTitle, ecoScoreDetailsTopView, fragmentEcoScoreDetailsBarrier, fragmentEcoScoreDetailsGuidelineEnd, fragmentEcoScoreDetailsGuidelineStart, fragmentEcoScoreDetailsMonthTv, fragmentEcoScoreDetailsTutorialDivider, fragmentEcoScoreDetailsTutorialHimDivider, fragmentEcoScoreDetailsTutorialHimIv, fragmentEcoScoreDetailsTutorialHimTv, fragmentEcoScoreDetailsTutorialHtmDivider, fragmentEcoScoreDetailsTutorialHtmIv, fragmentEcoScoreDetailsTutorialHtmTv, fragmentEcoScoreDetailsTutorialWimDivider, fragmentEcoScoreDetailsTutorialWimIv, fragmentEcoScoreDetailsTutorialWimTv, fragmentEcoScoreDetailsValueTv, fragmentEcoScoreDetailsValuesCard, fragmentEcoScoreFactorsTitle, fragmentEcoScoreFuelSummaryCard, fragmentEcoScoreScaleCard, fragmentEcoScoreSummaryFuelDesc, fragmentEcoScoreSummaryFuelPriceTitle, fragmentEcoScoreSummaryFuelUsedDesc, fragmentEcoScoreSummaryFuelUsedTitle, fragmentEcoScoreSummaryFuelUsedValue, fragmentEcoScoreSummaryFuelValue, fragmentEcoScoreSummaryVehicleEfficiencyDesc, fragmentEcoScoreSummaryVehicleEfficiencyTitle, fragmentEcoScoreSummaryVehicleEfficiencyValue, fragmentEcoScoreSummaryYourEfficiencyDesc, fragmentEcoScoreSummaryYourEfficiencyTitle, fragmentEcoScoreSummaryYourEfficiencyValue, fragmentEcoScoreSwitch, fragmentEcoScoreTutorialsView, fuelSummaryBarrierOne, fuelSummaryBarrierTwo, fuelSummaryCenterGuideline, fuelSummaryDisclaimerTv);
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
        // Reached only when one lookup returned null. By then id holds the ID of that first missing
        // view, so the message names the view that actually failed and not the last one in the
        // list. getResourceName throws its own exception if the ID has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     * Most parameters share the type AppCompatTextView, so the compiler cannot catch two of them
     * being swapped; the argument order in bind and the parameter order here must be kept in step
     * by hand.
     */
    private FragmentEcoScoreDetailsBinding(ConstraintLayout rootView, AppCompatTextView detailsHardBrakeImpact, AppCompatTextView detailsHardBrakeScaleGoodTv, AppCompatTextView detailsHardBrakeScalePoorTv, AppCompatSeekBar detailsHardBrakeSeekbar, AppCompatTextView detailsHardBrakeTitle, AppCompatTextView detailsHarshAccelImpact, View detailsHarshAccelScaleDivider, AppCompatTextView detailsHarshAccelScaleGoodTv, AppCompatTextView detailsHarshAccelScalePoorTv, AppCompatSeekBar detailsHarshAccelSeekbar, AppCompatTextView detailsHarshAccelTitle, AppCompatTextView detailsSpeedingImpact, View detailsSpeedingScaleDivider, AppCompatTextView detailsSpeedingScaleGoodTv, AppCompatTextView detailsSpeedingScalePoorTv, AppCompatSeekBar detailsSpeedingSeekbar, AppCompatTextView detailsSpeedingTitle, View ecoScoreDetailsTopView, Barrier fragmentEcoScoreDetailsBarrier, Guideline fragmentEcoScoreDetailsGuidelineEnd, Guideline fragmentEcoScoreDetailsGuidelineStart, AppCompatTextView fragmentEcoScoreDetailsMonthTv, View fragmentEcoScoreDetailsTutorialDivider, View fragmentEcoScoreDetailsTutorialHimDivider, AppCompatImageView fragmentEcoScoreDetailsTutorialHimIv, AppCompatTextView fragmentEcoScoreDetailsTutorialHimTv, View fragmentEcoScoreDetailsTutorialHtmDivider, AppCompatImageView fragmentEcoScoreDetailsTutorialHtmIv, AppCompatTextView fragmentEcoScoreDetailsTutorialHtmTv, View fragmentEcoScoreDetailsTutorialWimDivider, AppCompatImageView fragmentEcoScoreDetailsTutorialWimIv, AppCompatTextView fragmentEcoScoreDetailsTutorialWimTv, AppCompatTextView fragmentEcoScoreDetailsValueTv, CardView fragmentEcoScoreDetailsValuesCard, AppCompatTextView fragmentEcoScoreFactorsTitle, CardView fragmentEcoScoreFuelSummaryCard, CardView fragmentEcoScoreScaleCard, AppCompatTextView fragmentEcoScoreSummaryFuelDesc, AppCompatTextView fragmentEcoScoreSummaryFuelPriceTitle, AppCompatTextView fragmentEcoScoreSummaryFuelUsedDesc, AppCompatTextView fragmentEcoScoreSummaryFuelUsedTitle, AppCompatTextView fragmentEcoScoreSummaryFuelUsedValue, AppCompatTextView fragmentEcoScoreSummaryFuelValue, AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyDesc, AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyTitle, AppCompatTextView fragmentEcoScoreSummaryVehicleEfficiencyValue, AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyDesc, AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyTitle, AppCompatTextView fragmentEcoScoreSummaryYourEfficiencyValue, SwitchWithText fragmentEcoScoreSwitch, View fragmentEcoScoreTutorialsView, Barrier fuelSummaryBarrierOne, Barrier fuelSummaryBarrierTwo, Guideline fuelSummaryCenterGuideline, AppCompatTextView fuelSummaryDisclaimerTv)
 {
        // Stores the root under its ConstraintLayout type; getRoot is the only way callers reach
        // it.
        this.rootView = rootView;
        // Each assignment stores a reference to a view inside the tree, not a copy, so the binding
        // and the tree share these objects.
        this.detailsHardBrakeImpact = detailsHardBrakeImpact;
        this.detailsHardBrakeScaleGoodTv = detailsHardBrakeScaleGoodTv;
        this.detailsHardBrakeScalePoorTv = detailsHardBrakeScalePoorTv;
        this.detailsHardBrakeSeekbar = detailsHardBrakeSeekbar;
        this.detailsHardBrakeTitle = detailsHardBrakeTitle;
        this.detailsHarshAccelImpact = detailsHarshAccelImpact;
        // Stored as View, matching the uncast lookup in bind.
        this.detailsHarshAccelScaleDivider = detailsHarshAccelScaleDivider;
        this.detailsHarshAccelScaleGoodTv = detailsHarshAccelScaleGoodTv;
        this.detailsHarshAccelScalePoorTv = detailsHarshAccelScalePoorTv;
        this.detailsHarshAccelSeekbar = detailsHarshAccelSeekbar;
        this.detailsHarshAccelTitle = detailsHarshAccelTitle;
        this.detailsSpeedingImpact = detailsSpeedingImpact;
        this.detailsSpeedingScaleDivider = detailsSpeedingScaleDivider;
        this.detailsSpeedingScaleGoodTv = detailsSpeedingScaleGoodTv;
        this.detailsSpeedingScalePoorTv = detailsSpeedingScalePoorTv;
        // Stored with its AppCompatSeekBar type, so callers reach seek bar methods without
        // casting.
        this.detailsSpeedingSeekbar = detailsSpeedingSeekbar;
        this.detailsSpeedingTitle = detailsSpeedingTitle;
        this.ecoScoreDetailsTopView = ecoScoreDetailsTopView;
        this.fragmentEcoScoreDetailsBarrier = fragmentEcoScoreDetailsBarrier;
        this.fragmentEcoScoreDetailsGuidelineEnd = fragmentEcoScoreDetailsGuidelineEnd;
        this.fragmentEcoScoreDetailsGuidelineStart = fragmentEcoScoreDetailsGuidelineStart;
        this.fragmentEcoScoreDetailsMonthTv = fragmentEcoScoreDetailsMonthTv;
        this.fragmentEcoScoreDetailsTutorialDivider = fragmentEcoScoreDetailsTutorialDivider;
        this.fragmentEcoScoreDetailsTutorialHimDivider = fragmentEcoScoreDetailsTutorialHimDivider;
        // Stored as AppCompatImageView, the same type bind cast it to.
        this.fragmentEcoScoreDetailsTutorialHimIv = fragmentEcoScoreDetailsTutorialHimIv;
        this.fragmentEcoScoreDetailsTutorialHimTv = fragmentEcoScoreDetailsTutorialHimTv;
        this.fragmentEcoScoreDetailsTutorialHtmDivider = fragmentEcoScoreDetailsTutorialHtmDivider;
        this.fragmentEcoScoreDetailsTutorialHtmIv = fragmentEcoScoreDetailsTutorialHtmIv;
        this.fragmentEcoScoreDetailsTutorialHtmTv = fragmentEcoScoreDetailsTutorialHtmTv;
        this.fragmentEcoScoreDetailsTutorialWimDivider = fragmentEcoScoreDetailsTutorialWimDivider;
        this.fragmentEcoScoreDetailsTutorialWimIv = fragmentEcoScoreDetailsTutorialWimIv;
        this.fragmentEcoScoreDetailsTutorialWimTv = fragmentEcoScoreDetailsTutorialWimTv;
        this.fragmentEcoScoreDetailsValueTv = fragmentEcoScoreDetailsValueTv;
        this.fragmentEcoScoreDetailsValuesCard = fragmentEcoScoreDetailsValuesCard;
        this.fragmentEcoScoreFactorsTitle = fragmentEcoScoreFactorsTitle;
        this.fragmentEcoScoreFuelSummaryCard = fragmentEcoScoreFuelSummaryCard;
        this.fragmentEcoScoreScaleCard = fragmentEcoScoreScaleCard;
        this.fragmentEcoScoreSummaryFuelDesc = fragmentEcoScoreSummaryFuelDesc;
        this.fragmentEcoScoreSummaryFuelPriceTitle = fragmentEcoScoreSummaryFuelPriceTitle;
        this.fragmentEcoScoreSummaryFuelUsedDesc = fragmentEcoScoreSummaryFuelUsedDesc;
        this.fragmentEcoScoreSummaryFuelUsedTitle = fragmentEcoScoreSummaryFuelUsedTitle;
        this.fragmentEcoScoreSummaryFuelUsedValue = fragmentEcoScoreSummaryFuelUsedValue;
        this.fragmentEcoScoreSummaryFuelValue = fragmentEcoScoreSummaryFuelValue;
        this.fragmentEcoScoreSummaryVehicleEfficiencyDesc = fragmentEcoScoreSummaryVehicleEfficiencyDesc;
        this.fragmentEcoScoreSummaryVehicleEfficiencyTitle = fragmentEcoScoreSummaryVehicleEfficiencyTitle;
        this.fragmentEcoScoreSummaryVehicleEfficiencyValue = fragmentEcoScoreSummaryVehicleEfficiencyValue;
        this.fragmentEcoScoreSummaryYourEfficiencyDesc = fragmentEcoScoreSummaryYourEfficiencyDesc;
        this.fragmentEcoScoreSummaryYourEfficiencyTitle = fragmentEcoScoreSummaryYourEfficiencyTitle;
        this.fragmentEcoScoreSummaryYourEfficiencyValue = fragmentEcoScoreSummaryYourEfficiencyValue;
        // Stored with its own SwitchWithText type, so callers get that class's methods without a
        // cast.
        this.fragmentEcoScoreSwitch = fragmentEcoScoreSwitch;
        this.fragmentEcoScoreTutorialsView = fragmentEcoScoreTutorialsView;
        this.fuelSummaryBarrierOne = fuelSummaryBarrierOne;
        this.fuelSummaryBarrierTwo = fuelSummaryBarrierTwo;
        this.fuelSummaryCenterGuideline = fuelSummaryCenterGuideline;
        // Last assignment. After it every final field is set and Java forbids assigning any of
        // them again, so a new view tree needs a new bind call.
        this.fuelSummaryDisclaimerTv = fuelSummaryDisclaimerTv;
    }
}
