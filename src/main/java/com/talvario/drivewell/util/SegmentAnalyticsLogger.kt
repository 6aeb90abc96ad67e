/*
 * Extends the base analytics logger so screen, tap and custom events are also sent to Segment.
 * Each override first calls the superclass version to keep the existing logging. It then builds an
 * AnalyticsEvent named by CMT_EVENTS, with properties in this order: the screen category, an
 * action, a label, an optional value and the user session id. The session id is read from the
 * activity at call time. The overrides differ only in which action and label they fill in.
 */
package com.talvario.drivewell.util

import com.talvario.drivewell.app.AppModelActivity
import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider
import com.talvario.drivewell.features.segment.model.AnalyticsEvent
import com.talvario.drivewell.features.segment.model.AnalyticsEventProperties
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.analytics.AnalyticsValue
import com.talvario.sdk.getUserSessionId
import com.talvario.sdk.types.AppAnalyticsScreen

open class SegmentAnalyticsLogger(
    activity: AppModelActivity,
    private val segmentAnalyticsProvider: SegmentAnalyticsProvider,
) : AppAnalyticsLoggerImp(activity) {

    /**
     * The label screen is reduced to its category, and the value to its string form or null when
     * absent.
     */
    override fun logCustomEvent(analyticsScreen: AppAnalyticsScreen, action: String, label: AppAnalyticsScreen, value: AnalyticsValue?) {
        super.logCustomEvent(analyticsScreen, action, label, value)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    action,
                    label.category,
                    value?.stringValue,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * Plain logEvent calls are recorded under the fixed action button_tap, with no value.
     */
    override fun logEvent(analyticsScreen: AppAnalyticsScreen, label: String) {
        super.logEvent(analyticsScreen, label)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    "button_tap",
                    label,
                    null,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * Same as the String overload, but the label screen's category is used as the label.
     */
    override fun logEvent(analyticsScreen: AppAnalyticsScreen, label: AppAnalyticsScreen) {
        super.logEvent(analyticsScreen, label)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    "button_tap",
                    label.category,
                    null,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * Passes the caller's action and label through unchanged.
     */
    override fun logCustomEvent(analyticsScreen: AppAnalyticsScreen, action: String, label: String, value: AnalyticsValue?) {
        super.logCustomEvent(analyticsScreen, action, label, value)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    action,
                    label,
                    value?.stringValue,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * Visibility maps to screen_appear or screen_disappear, and the screen category fills both the
     * first slot and the label slot.
     */
    override fun logAnalytics(analyticsScreen: AppAnalyticsScreen, appear: Boolean) {
        super.logAnalytics(analyticsScreen, appear)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    if (appear) "screen_appear" else "screen_disappear",
                    analyticsScreen.category,
                    null,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * customSubcategory goes in the value slot, while customPage reaches only the superclass and
     * is not sent to Segment.
     */
    override fun logCustomScreen(analyticsScreen: AppAnalyticsScreen, appear: Boolean, customSubcategory: String?, customPage: Int?) {
        super.logCustomScreen(analyticsScreen, appear, customSubcategory, customPage)
        segmentAnalyticsProvider.logAnalyticsEvent(
            AnalyticsEvent(
                CMT_EVENTS,
                AnalyticsEventProperties(
                    analyticsScreen.category,
                    if (appear) "screen_appear" else "screen_disappear",
                    analyticsScreen.category,
                    customSubcategory,
                    mActivity.getUserSessionId(),
                ),
            ),
        )
    }

    /**
     * Delegates to logEvent with the event as label rather than calling super.logTap, so the tap
     * follows logEvent's logging path.
     */
    override fun logTap(screen: AppAnalyticsScreen, event: AppAnalyticsScreenDw) {
        logEvent(screen, event)
    }

    companion object {
        /**
         * Event name shared by every Segment event this class sends.
         */
        private const val CMT_EVENTS = "cmt_events"
        const val TAG = "SegmentAnalyticsLogger"
    }
}
