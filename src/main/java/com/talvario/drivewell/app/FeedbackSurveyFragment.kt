/*
 * Shows a feedback survey whose title, body, button labels, input hint and option list come from
 * FeedbackSurveyUtils, and counts how often the survey has been left. onCreateView inflates the
 * binding first, then onActivityCreated loads the content, fills the text and wires the submit
 * button. Resume and pause log the screen named in analytics_identifier. Submitting logs the
 * submit event and opens a dialog whose button pops this fragment off the back stack and logs the
 * done event.
 */
package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvario.drivewell.adapters.FeedbackSurveyRecyclerAdapter
import com.talvario.drivewell.databinding.FragmentFeedbackSurveyBinding
import com.talvario.drivewell.types.CustomAnalyticsEvent
import com.talvario.drivewell.util.FeedbackSurveyUtils
import com.talvario.sdk.CLog
import org.json.JSONObject

class FeedbackSurveyFragment : DwFragment() {
    /**
     * Parsed from feedbackContent in onActivityCreated; holds the screen, submit_button and
     * done_button event names, and stays null when no content was fetched, which silences all
     * analytics in this fragment.
     */
    private var analyticsIdentifier: JSONObject? = null
    private var feedbackContent: JSONObject? = null
    /**
     * Suffix of the shown-count preference key, read from the ARG_MOBILE_CONFIG_KEY argument; null
     * when the fragment was built with the no-argument newInstance.
     */
    private var FEEDBACK_MOBILE_CONFIG_KEY: String? = null
    private lateinit var viewBinding: FragmentFeedbackSurveyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTitleResId = R.string.feedback_title
    }

    override fun onPause() {
        super.onPause()

        // Runs on every pause, not only the first, so leaving the app and coming back raises the
        // count again.
        incrementFeedShownCount()
        analyticsIdentifier?.let {
            analyticsLogger.logAnalytics(CustomAnalyticsEvent(it.getString("screen")), false)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsIdentifier?.let {
            analyticsLogger.logAnalytics(CustomAnalyticsEvent(it.getString("screen")), true)
        }
    }

    private fun incrementFeedShownCount() {
        // With config key "home" the key becomes PREF_FEEDBACK_SHOWN_COUNT_home; a null key is
        // rendered by the string template as the text null.
        val key = "${PREF_FEEDBACK_SHOWN_COUNT}_$FEEDBACK_MOBILE_CONFIG_KEY"
        val sp = mActivity.sharedPreferencesWithContext
        // A missing entry reads as 1, so the first pause stores 2 and each later pause stores one
        // more than the value read here.
        val count = sp.getInt(key, 1)
        val spe = mActivity.sharedPreferences.edit()
        spe.putInt(key, count + 1)
        spe.apply()
    }

    private fun setStringValues() {
        // org.json getString throws JSONException when a key is absent; when no content was
        // fetched the views get null text instead.
        viewBinding.title.text = feedbackContent?.let { textFromServerContent(it.getString("title")) }
        viewBinding.subHeader.text = feedbackContent?.let { textFromServerContent(it.getString("body")) }
        viewBinding.submitButton.text =
            feedbackContent?.let { textFromServerContent(it.getString("submit_button_title")) }
    }

    private fun showThankYouPopUp() {
        // Only wires the submit button; the dialog itself is built in onSubmitClick when the
        // button is tapped.
        viewBinding.submitButton.setOnClickListener { onSubmitClick(this, it) }

    }

    private fun textFromServerContent(text: String): String =
        FeedbackSurveyUtils.textFromServerContent(mActivity, text)

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on onCreateView having already set viewBinding, since setStringValues and the
        // list setup below write into it.
        feedbackContent = FeedbackSurveyUtils.fetchFeedbackContent(mActivity)
        analyticsIdentifier = feedbackContent?.getJSONObject("analytics_identifier")
        FEEDBACK_MOBILE_CONFIG_KEY = arguments?.getString(ARG_MOBILE_CONFIG_KEY)
        setStringValues()

        // Set the adapter
        val feedbackItems = FeedbackSurveyUtils.getFeedbackItems(mActivity)
        val adapter = FeedbackSurveyRecyclerAdapter(feedbackItems, mActivity, viewBinding.fragmentFeedback)

        viewBinding.optionsList.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.optionsList.adapter = adapter
        viewBinding.feedbackEditText.hint = feedbackContent?.getString("placeholder")
            ?.let { textFromServerContent(it) }

        // Tapping the top area dismisses the keyboard opened by the feedback text field.
        viewBinding.topPart.setOnClickListener {
            hideSoftKeyboard()
        }
        showThankYouPopUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentFeedbackSurveyBinding.inflate(inflater, container, false)
        mFragmentView = viewBinding.root
        return viewBinding.root
    }

    companion object {
        const val TAG = "FeedbackFragment"
        const val PREF_FEEDBACK_SHOWN_COUNT: String = "PREF_FEEDBACK_SHOWN_COUNT"
        const val ARG_MOBILE_CONFIG_KEY = "ARG_MOBILE_CONFIG_KEY"

        @JvmStatic
        fun newInstance() = FeedbackSurveyFragment()

        /** Top part of the form, for FeedbackSurveyClickListener: hides the keyboard. */
        @JvmStatic
        fun onTopPartClick(fragment: FeedbackSurveyFragment, view: View) {
            fragment.hideSoftKeyboard()
        }

        /** Submit button, for FeedbackSurveyClickListener: logs the submit and shows the thank-you dialog. */
        @JvmStatic
        fun onSubmitClick(fragment: FeedbackSurveyFragment, view: View) = with(fragment) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity)
            // The done event is resolved now but logged only when the dialog's button is pressed,
            // through onThankYouConfirmed.
            val event = analyticsIdentifier?.getString("done_button")?.let { CustomAnalyticsEvent(it) }
            val submit = analyticsIdentifier?.getString("submit_button")?.let { CustomAnalyticsEvent(it) }
            // The submit event is logged against the screen event right away, before the dialog
            // appears.
            if (submit != null) {
                analyticsIdentifier?.let {
                    analyticsLogger.logEvent(CustomAnalyticsEvent(it.getString("screen")), submit)
                }
            }
            hideSoftKeyboard()
            builder.setTitle(feedbackContent?.let { textFromServerContent(it.getString("submit_dialog_title")) })
                .setMessage(feedbackContent?.let { textFromServerContent(it.getString("submit_confirmation")) })
                .setPositiveButton(
                    feedbackContent?.let { textFromServerContent(it.getString("submit_done_button_title")) },
                    DialogInterface.OnClickListener { dialog, id -> onThankYouConfirmed(this, event, dialog, id) })

            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        /** The thank-you dialog's done button, for DispatchingDialogClickListener. */
        @JvmStatic
        fun onThankYouConfirmed(fragment: FeedbackSurveyFragment, event: CustomAnalyticsEvent?, dialog: DialogInterface?, id: Int): Unit = with(fragment) {
            // After the dialog closes, popBackStack removes this survey and returns to the
            // previous screen.
            dialog?.dismiss()
            val fragmentManager = mActivity.getSupportFragmentManager()
            fragmentManager.popBackStack()
            event?.let {
                analyticsIdentifier?.let { identifier ->
                    analyticsLogger.logEvent(CustomAnalyticsEvent(identifier.getString("screen")), event)
                }
            }
        }

        /**
         * The config key goes into the arguments so the framework restores it on recreation;
         * onActivityCreated reads it back into FEEDBACK_MOBILE_CONFIG_KEY.
         */
        fun newInstance(mobileConfigKey: String) = FeedbackSurveyFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MOBILE_CONFIG_KEY, mobileConfigKey)
            }
            CLog.v(Companion.TAG, "FeedbackSurveyFragment newInstance")
        }
    }
}
