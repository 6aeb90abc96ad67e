package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.adapters.TutorialListAdapter
import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager
import com.talvario.drivewell.types.TutorialScreen
import com.talvario.drivewell.types.TutorialTextAlignment
import com.talvario.drivewell.types.TutorialView
import com.talvario.drivewell.types.TutorialViewActionType
import com.talvario.drivewell.types.TutorialViewType
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.CurrentLocationUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.drivewell.util.TutorialUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.Task
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

/**
 * A single tutorial page with a common look and feel, built from a [TutorialScreen]
 * whose views are stacked in a top section and a bottom section.
 */
class TutorialScreenFragment : Fragment() {

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var topContentLayout: ConstraintLayout
    private lateinit var bottomContentLayout: ConstraintLayout
    private var mapView: MapView? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    lateinit var tutorialScreen: TutorialScreen

    companion object {
        private const val DEFAULT_ZOOM = 15
        private const val DEFAULT_MAP_ASPECT_RATIO = 1.77
        private const val DEFAULT_IMAGE_WIDTH_PERCENT = 0.9
        private const val TAG = "TutorialScreenFragment"

        /** Map of the tutorial screen is ready, for TripMapReadyCallback: gestures and toolbar are off. */
        @JvmStatic
        fun onMapReady(fragment: TutorialScreenFragment, googleMap: com.google.android.gms.maps.GoogleMap) {
            googleMap.uiSettings.apply {
                setAllGesturesEnabled(false)
                isMapToolbarEnabled = false
                isZoomControlsEnabled = false
            }
        }

        /** Profile emitted for the tutorial map, for FriendsObserver: centres it on the current location. */
        @JvmStatic
        fun onTutorialProfile(fragment: TutorialScreenFragment, googleMap: com.google.android.gms.maps.GoogleMap, profile: com.talvario.sdk.types.Profile) {
            fragment.context?.let { context ->
                CurrentLocationUtils.get(context).setupMapViewWithCurrentLocation(
                    googleMap, false, profile
                )
            }
        }

        /**
         * Creates a new instance of the TutorialScreenFragment with the given TutorialScreen.
         *
         * @param screen The tutorial screen model containing content and layout.
         * @return A new instance of TutorialScreenFragment.
         */
        fun newInstance(screen: TutorialScreen) =
            TutorialScreenFragment().apply {
                arguments = bundleOf("tutorial_screen" to screen)
            }
    }

    /**
     * Initializes the fragment by extracting the tutorialScreen
     * data from the fragment's arguments.
     *
     * @param savedInstanceState A Bundle containing the previously saved
     * state of the fragment, or null if the fragment is being created for
     * the first time
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, tutorialScreen stays uninitialized, and the first read of it
        // in onCreateView throws.
        arguments?.getParcelable<TutorialScreen>("tutorial_screen")?.let { screen ->
            tutorialScreen = screen
        }
    }

    /**
     * Inflates the view for the fragment and sets up the layout, map view, and content sections.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param container The parent view that the fragment's UI will be attached to.
     * @param savedInstanceState A Bundle containing the previously saved state of the fragment, or null if the fragment is being created for the first time.
     * @return The inflated view for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tutorial_screen, container, false)

        rootLayout = view.findViewById(R.id.cl_tutorial_root)
        topContentLayout = view.findViewById(R.id.cl_top_content)
        bottomContentLayout = view.findViewById(R.id.cl_bottom_content)

        showTopContent()
        showBottomContent()

        // mapView is assigned only by createLiveMap, which runs inside
        // showTopContent/showBottomContent, so this call must come after both. It stays null when
        // the screen has no LIVE_MAP view, and every mapView call is null-safe for that case.
        mapView?.onCreate(savedInstanceState)
        setupMapView()
        logScreenViewAction()
        return view
    }

    /**
     * Once the map is ready, adjusts its UI settings and sets the map up around the
     * current location each time the current profile from {@link DataCache} is emitted.
     */
    private fun setupMapView() {
        mapView?.getMapAsync { googleMap ->
            googleMap.uiSettings.apply {
                setAllGesturesEnabled(false)
                isMapToolbarEnabled = false
                isZoomControlsEnabled = false
            }

            // Each profile emission sets the map up again around the current location. Observation
            // is tied to the view lifecycle, so it stops when the view is destroyed.
            DataCache.get().currentProfile.observe(viewLifecycleOwner) { profile ->
                context?.let { context ->
                    CurrentLocationUtils.get(context).setupMapViewWithCurrentLocation(
                        googleMap, false, profile
                    )
                }
            }
        }
    }

    /**
     * Displays the top content for the tutorial screen by creating and aligning views
     * for each element defined in the `topSectionViews` property of the `TutorialScreen`.
     */
    private fun showTopContent() {
        val topViews = tutorialScreen.topSectionViews ?: return
        // The layout's own id marks that no view has been placed yet, so the first view is pinned
        // to the edge and each later view is chained to the one before it.
        var previousViewId = topContentLayout.id

        for (model in topViews) {
            val newView = createView(model, topContentLayout)

            // Align the first view to the top, anchor subsequent views below it
            if (previousViewId == topContentLayout.id) {
                alignTop(newView.id, topContentLayout.id, topContentLayout)
            } else {
                anchorBelow(newView.id, previousViewId, topContentLayout)
            }
            previousViewId = newView.id
        }
    }

    /**
     * Displays and organizes the bottom content of the tutorial screen by dynamically creating
     * views for each model in the bottomSectionViews collection and aligning them relative to
     * one another or the bottom edge of the layout.
     */
    private fun showBottomContent() {
        val bottomViews = tutorialScreen.bottomSectionViews ?: return
        var previousViewId = bottomContentLayout.id

        // Lay out elements from the bottom up
        for (model in bottomViews.reversed()) {
            val newView = createView(model, bottomContentLayout)

            // Align the first element to the bottom, and anchor others above
            if (previousViewId == bottomContentLayout.id) {
                alignBottom(newView.id, bottomContentLayout.id, bottomContentLayout)
            } else {
                anchorAbove(newView.id, previousViewId, bottomContentLayout)
            }
            previousViewId = newView.id
        }
    }

    /**
     * Creates a view based on the provided `TutorialView` model and adds it to the specified layout.
     * The type of view created is determined by the `type` property of the `TutorialView` model.
     *
     * @param view The configuration model for the view to be created.
     * @param layout The layout to which the created view will be added.
     * @return The created view instance.
     */
    private fun createView(
        view: TutorialView, layout: ConstraintLayout
    ): View {
        // The when is exhaustive over TutorialViewType, so a new type will not compile until it is
        // handled here.
        val newView: View = when (view.type()) {
            TutorialViewType.TITLE,
            TutorialViewType.SUBTITLE,
            TutorialViewType.BODY,
            TutorialViewType.TEXT -> createTextView(view.value(), layout).apply {
                TutorialUtils.style(this, view)
            }

            TutorialViewType.IMAGE -> createImage(view, layout)
            TutorialViewType.PRIMARY_BUTTON,
            TutorialViewType.SECONDARY_BUTTON -> createButton(view, layout)

            TutorialViewType.BULLET_LIST,
            TutorialViewType.ORDERED_LIST,
            TutorialViewType.IMAGE_LIST -> createList(view, layout) ?: run {
                createEmptyView()
            }

            TutorialViewType.LIVE_MAP -> createLiveMap(view, layout)
            TutorialViewType.PAGE_PROGRESS_INDICATOR -> createProgressIndicator(view, layout)
            TutorialViewType.UNKNOWN -> createEmptyView()
        }
        if (newView.parent == null) layout.addView(newView)
        // Margins are set after the constraints are applied, so they adjust the connected edges.
        setMargins(view, newView)
        return newView
    }

    /**
     * Creates and configures a TextView with the specified value and adds it to the provided layout.
     * The TextView is configured with width set to 0 (match constraints) and height set to wrap content.
     *
     * @param value The text content to be displayed in the TextView.
     * @param layout The ConstraintLayout to which the TextView will be added.
     * @return The created and configured TextView.
     */
    private fun createTextView(value: String, layout: ConstraintLayout) =
        TextView(context).apply {
            id = View.generateViewId()
            TutorialUtils.setValue(this, value)

            // The view must be added before the ConstraintSet is cloned; otherwise the clone holds
            // no entry for this id and the size settings below would not reach it.
            layout.addView(this)
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            connectEdge(this, constraintSet, layout)
            // A width of 0 means match constraints, so the text spans the space between the start
            // and end edges set by connectEdge.
            constraintSet.getConstraint(id).layout.mWidth = 0
            constraintSet.getConstraint(id).layout.mHeight = WRAP_CONTENT
            constraintSet.applyTo(layout)
        }

    /**
     * Creates and configures an ImageView with the specified properties and adds it to the provided layout.
     * The ImageView is configured based on the attributes of the `TutorialView` model and its style attributes,
     * and it utilizes a ConstraintSet for layout alignment.
     *
     * @param view The configuration model for the ImageView to be created.
     * @param layout The ConstraintLayout to which the ImageView will be added.
     * @return The created and configured ImageView.
     */
    private fun createImage(
        view: TutorialView,
        layout: ConstraintLayout
    ) = ImageView(context).apply {
        id = View.generateViewId()
        // Zero sizes put both dimensions in match-constraint mode. widthPercent only takes effect
        // in that mode, and the default of 0.9 gives 90% of the parent width.
        layoutParams = ConstraintLayout.LayoutParams(0, 0)
        layout.addView(this)

        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        connectEdge(this, constraintSet, layout)
        // widthPercent settings
        val widthPercent = view.style?.widthPercent ?: DEFAULT_IMAGE_WIDTH_PERCENT
        constraintSet.getConstraint(id).layout.widthPercent =
            widthPercent.toFloat()

        // aspectRatio setting
        val aspectRatio = view.style?.aspectRatio
        if (aspectRatio != null) {
            // The ratio is width:height, so height follows from width. A ratio of 1.5 on a 900 px
            // wide image gives 600 px of height.
            constraintSet.getConstraint(id).layout.dimensionRatio = aspectRatio.toDouble().toString()
        } else {
            // Without a ratio, height wraps the image, and adjustViewBounds keeps its proportions.
            this.adjustViewBounds = true
            constraintSet.getConstraint(id).layout.mHeight = WRAP_CONTENT
        }

        // align (horizontal bias) setting
        val alignment = view.style?.alignment
        if (alignment != null) {
            // Bias places the view between its start and end constraints: 0 hugs start, 1 hugs
            // end. If no alignment is set, ConstraintLayout's default centering applies.
            val bias = when (alignment) {
                TutorialTextAlignment.LEFT -> 0.0f
                TutorialTextAlignment.RIGHT -> 1.0f
                TutorialTextAlignment.CENTER -> 0.5f
            }
            constraintSet.getConstraint(id).layout.horizontalBias = bias
        }
        constraintSet.applyTo(layout)

        // load image
        val url = view.value()
        // A null or empty url skips loading. The ImageView is still placed, so the chain of
        // anchors stays intact.
        if (!url.isNullOrEmpty())
            Picasso.with(context).load(view.value()).into(this)
        this.adjustViewBounds = true
    }

    /**
     * Inflates the live map section with the specified properties and adds it to the provided layout.
     * The section is configured based on the attributes of the TutorialView model and its style attributes,
     * including width percentage and aspect ratio. Its MapView is kept in [mapView].
     *
     * @param view The TutorialView model containing the configuration for the map.
     * @param layout The ConstraintLayout to which the map section will be added.
     * @return The inflated and configured map section.
     */
    private fun createLiveMap(
        view: TutorialView,
        layout: ConstraintLayout
    ) = LayoutInflater.from(context)
        .inflate(R.layout.section_tutorial_live_map, layout, false).apply {
            // The view is inflated without attaching so that it can be added here with zero-size
            // constraint params. Its id is not generated here; it comes from the inflated layout.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            layout.addView(this)

            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            connectEdge(this, constraintSet, layout)
            // widthPercent settings
            val widthPercent = view.style?.widthPercent ?: DEFAULT_IMAGE_WIDTH_PERCENT
            constraintSet.getConstraint(id).layout.widthPercent =
                widthPercent.toFloat()

            // aspectRatio setting
            val aspectRatio = view.style?.aspectRatio ?: DEFAULT_MAP_ASPECT_RATIO
            // The default of 1.77 gives a 900 px wide map about 508 px of height.
            constraintSet.getConstraint(id).layout.dimensionRatio = aspectRatio.toString()
            constraintSet.applyTo(layout)
            // Only one MapView is kept. If a screen has several LIVE_MAP views, the last one
            // created receives the lifecycle calls.
            mapView = this.findViewById(R.id.tutorial_MapView)
        }

    /**
     * Creates and configures a RecyclerView with the specified properties and adds it to the provided layout.
     *
     * @param view The TutorialView model containing the configuration for the RecyclerView.
     * @param layout The ConstraintLayout to which the RecyclerView will be added.
     * @return The created and configured RecyclerView or null if the fragment is not attached to a context.
     */
    private fun createList(
        view: TutorialView,
        layout: ConstraintLayout
    ): RecyclerView? {
        // Get the context, returning null if not available (fragment not attached)
        val context = context ?: return null

        return RecyclerView(context)
            .apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(0, 0)
                layout.addView(this)

                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                connectEdge(this, constraintSet, layout)
                constraintSet.getConstraint(id).layout.mWidth = 0
                constraintSet.getConstraint(id).layout.mHeight = WRAP_CONTENT
                constraintSet.applyTo(layout)

                layoutManager = LinearLayoutManager(context)
                val tutorialViewType = view.type()
                val items = view.listValue()
                adapter = TutorialListAdapter(tutorialViewType, items)
            }
    }

    /**
     * Creates and configures a progress indicator view based on the provided `TutorialView` model and
     * adds it to the specified layout. The progress indicator dynamically represents a sequence of
     * dots, where the current page is highlighted according to the provided progress indicator value.
     *
     * @param view The `TutorialView` model containing configuration details for the progress indicator.
     * @param layout The `ConstraintLayout` to which the progress indicator view will be added.
     * @return The created and configured progress indicator view or an empty view if the progress
     *         indicator data or the context is unavailable.
     */
    private fun createProgressIndicator(
        view: TutorialView,
        layout: ConstraintLayout
    ): View {
        val progressIndicator = view.tutorialValue?.progressIndicator
        val context = context ?: return createEmptyView()

        progressIndicator ?: return createEmptyView()

        return LinearLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                WRAP_CONTENT
            )
            layout.addView(this)

            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            connectEdge(this, constraintSet, layout)
            // Overrides the zero width given above, so the row only spans its dots. connectEdge
            // centers it between start and end.
            constraintSet.getConstraint(id).layout.mWidth = WRAP_CONTENT
            constraintSet.applyTo(layout)

            orientation = LinearLayout.HORIZONTAL

            // A total of 0 or less draws no dots. A current value outside 1..total highlights
            // none. For total 3 and current 2, the middle dot is selected.
            for (i in 1..progressIndicator.total) {
                val dotImageView = ImageView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
                // The same size is used as spacing on both sides, so neighbouring dots sit two of
                // these apart.
                layoutParams.marginStart =
                    resources.getDimensionPixelSize(R.dimen.progress_indicator_height)
                layoutParams.marginEnd =
                    resources.getDimensionPixelSize(R.dimen.progress_indicator_height)
                dotImageView.layoutParams = layoutParams

                if (i == progressIndicator.current) {
                    dotImageView.setImageResource(R.drawable.ic_onboarding_page_dot_selected)
                } else {
                    dotImageView.setImageResource(R.drawable.ic_onboarding_page_dot)
                }
                addView(dotImageView)
            }
        }
    }

    /**
     * Creates and configures an empty View with no specific size or styling.
     *
     * @return The created empty View.
     */
    private fun createEmptyView(): View = View(context).apply {
        // The generated id lets the alignment helpers chain other views to this placeholder.
        id = View.generateViewId()
    }

    /**
     * Creates and formats a button based on the provided TutorialView model and adds it to the specified layout.
     * The button is styled according to the view type (primary or secondary).
     *
     * @param view The TutorialView model containing the button's configuration.
     * @param layout The ConstraintLayout to which the button will be added.
     * @return The created and formatted button.
     */
    private fun createButton(
        view: TutorialView,
        layout: ConstraintLayout
    ): Button {
        val defStyle =
            if (view.type() == TutorialViewType.PRIMARY_BUTTON) R.style.primary_button_style
            else R.style.secondary_button_style
        // defStyle is passed as a style resource with no theme attribute, so the button takes all
        // its look from the primary or secondary style.
        return Button(context, null, 0, defStyle).apply {
            id = View.generateViewId()
            text = TutorialUtils.textFromServerContent(context, view.value())

            layout.addView(this)
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            connectEdge(this, constraintSet, layout)
            constraintSet.getConstraint(id).layout.mWidth = 0
            constraintSet.getConstraint(id).layout.mHeight =
                resources.getDimensionPixelSize(R.dimen.tutorial_button_height)
            constraintSet.applyTo(layout)
            // The action is forwarded only when the host is a TutorialActivity; otherwise a click
            // does nothing.
            setOnClickListener {
                val tutorialActivity = activity as? TutorialActivity
                tutorialActivity?.onActionEvent(view.action)
            }
        }
    }

    //region Alignment Functions
    // Helper functions to align views to top, below another, above another, and bottom
    private fun alignTop(viewToAlign: Int, parent: Int, layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(
            viewToAlign, TOP, parent, TOP,
            context?.resources?.getDimensionPixelSize(R.dimen.tutorial_margin_16) ?: 0
        )
        constraintSet.applyTo(layout)
    }

    private fun anchorBelow(viewToAlign: Int, sibling: Int, layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(
            viewToAlign, TOP, sibling, BOTTOM,
            context?.resources?.getDimensionPixelSize(R.dimen.tutorial_margin_16) ?: 0
        )
        constraintSet.applyTo(layout)
    }

    private fun anchorAbove(viewToAlign: Int, sibling: Int, layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(
            viewToAlign, BOTTOM, sibling, TOP,
            context?.resources?.getDimensionPixelSize(R.dimen.tutorial_margin_16) ?: 0
        )
        constraintSet.applyTo(layout)
    }

    private fun alignBottom(viewToAlign: Int, parent: Int, layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(
            viewToAlign, BOTTOM, parent, BOTTOM,
            context?.resources?.getDimensionPixelSize(R.dimen.tutorial_margin_16) ?: 0
        )
        constraintSet.applyTo(layout)
    }
    //endregion

    /**
     * Connects the edges of a view with its parent ConstraintLayout using a ConstraintSet.
     *
     * @param view The view to be connected.
     * @param constraintSet The ConstraintSet to apply the connections.
     * @param layout The parent ConstraintLayout.
     */
    private fun connectEdge(view: View, constraintSet: ConstraintSet, layout: ConstraintLayout) {
        constraintSet.connect(
            view.id,
            START,
            layout.id,
            START,
        )
        constraintSet.connect(
            view.id,
            END,
            layout.id,
            END,
        )
    }

    /**
     * Applies margins to a given view based on the specified TutorialView type.
     * If the TutorialView type is IMAGE, no margins are applied.
     * Otherwise, it sets the start and end margins to a dimension resource value.
     *
     * @param view The TutorialView containing the type information.
     * @param newView The view to which the margins will be applied.
     */
    private fun setMargins(view: TutorialView, newView: View) {
        // Images get no side margins, so their widthPercent is measured against the full layout
        // width.
        if (view.type() == TutorialViewType.IMAGE) {
            return
        }
        (newView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            newView.context.resources.getDimensionPixelSize(R.dimen.tutorial_margin_8).let {
                marginStart = it
                marginEnd = it
            }
            // The params are set again so the view picks up the new margins.
            newView.layoutParams = this
        }
    }

    //region Map view related
    override fun onStart() {
        super.onStart()
        // Each screen recolors the shared activity root when it starts. If the screen's color
        // cannot be parsed, the default page color is used.
        activity?.findViewById<ConstraintLayout>(R.id.tutorial_activity_root)?.let { root ->
            val backgroundColor =
                TutorialUtils.parseColor(tutorialScreen.backgroundColor)
                    ?: ContextCompat.getColor(root.context, R.color.color_page_background)
            root.setBackgroundColor(backgroundColor)
        }

        // Save the current TutorialScreen in the TutorialActivity
        (activity as TutorialActivity).setCurrentScreen(
            (activity as TutorialActivity).getScreen(tag as String)
        )
    }

    override fun onResume() {
        // The MapView gets each lifecycle callback alongside the fragment. Screen analytics are
        // logged on every resume and pause.
        mapView?.onResume()
        super.onResume()
        logScreenAnalytics(true)
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
        logScreenAnalytics(false)
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
        // The map is destroyed before location updates are stopped.
        stopLocationUpdates()
    }

    override fun onLowMemory() {
        mapView?.onLowMemory()
        super.onLowMemory()
    }

    private fun stopLocationUpdates(): Task<Void>? {
        // Removal happens only when both the client and the callback are set; otherwise there is
        // nothing to remove and null is returned.
        return if (locationCallback != null && fusedLocationProviderClient != null) {
            fusedLocationProviderClient!!.removeLocationUpdates(locationCallback!!)
        } else {
            null
        }
    }
    //endregion

    //region Screen analytics related
    private fun logScreenAnalytics(isScreenViewEvent: Boolean) {
        (activity as? TutorialActivity)?.logScreenAnalytics(isScreenViewEvent)
    }

    // Logs the given action analytics id through the hosting TutorialActivity
    internal fun logScreenActionAnalytics(analyticsId: String) {
        (activity as? TutorialActivity)?.logActionAnalytics(analyticsId)
    }

    private fun logScreenViewAction() {
        tutorialScreen.screenAction?.let { screenAction ->
            when (screenAction) {
                TutorialViewActionType.ENABLE_HARD_BRAKE_ALERT -> {
                    // Nothing to do without a TutorialActivity or when the tutorial was opened from More
                    val isTutorialAccessedThroughLearnMore =
                        (activity as? TutorialActivity)?.isTutorialTriggerFromMore ?: true
                    if (isTutorialAccessedThroughLearnMore) {
                        return
                    }

                    val audioAlertsEnabled = ConfigUtils.isAudioAlertsEnabled(
                        requireContext()
                    )
                    if (audioAlertsEnabled != null) {
                        for (model in audioAlertsEnabled) {
                            // Each alert whose id matches the hard-brake alert id starts its own
                            // coroutine to save the preference and log analytics.
                            if (model.alertId == resources.getString(R.string.HARD_BRAKEMOD_alertid)) {
                                val hardBrakeDataStoreManager =
                                    context?.let { HardBrakeDataStoreManager.get(it) }
                                // lifecycleScope is bound to the fragment, so the update is
                                // cancelled if the fragment is destroyed first.
                                lifecycleScope.launch {
                                    // A null manager, when there is no context, skips both the
                                    // preference update and the analytics.
                                    hardBrakeDataStoreManager ?: return@launch
                                    // Update the Hard Brake user preferences
                                    hardBrakeDataStoreManager.updateHardBrakeUserPreference(true)
                                    tutorialScreen.screenActionAnalyticsId?.let {
                                        logScreenActionAnalytics(it)
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
    //endregion
}
