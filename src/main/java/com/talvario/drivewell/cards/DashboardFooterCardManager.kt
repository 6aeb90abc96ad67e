/*
 * Shows a dashboard card with a bold title and HTML body text, both taken from marketing
 * materials. createView lets the base class run, then inflates its own binding and makes its root
 * the card view. configureUI runs on every dashboard resume, so the text follows the current
 * marketing content.
 */
package com.talvario.drivewell.cards

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DashboardFragment
import com.talvario.drivewell.databinding.DashboardFooterCardBinding

/**
 * Card that displays a title and footer text resolved from marketing materials
 */
open class DashboardFooterCardManager : DashboardCardManager(2131624005) {

    private var viewBinding: DashboardFooterCardBinding? = null

    /**
     * Marketing keys for the title and the body HTML.
     */
    val GENERIC_BOTTOM_TITLE_KEY = "GENERIC_BOTTOM_TITLE"
    val GENERIC_BOTTOM_TEXT_KEY = "GENERIC_BOTTOM_TEXT"

    private var cardTitle: TextView? = null
    private var cardFooter: TextView? = null

    companion object {
        const val TAG = "DashboardFooterCardManager"
    }

    private fun setupView() {
        cardTitle = viewBinding?.cardTitle
        cardFooter = viewBinding?.bodyText
        // bold card title
        cardTitle?.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * resolve the title and HTML footer text from marketing materials
     */
    fun configureUI() {
        // resolve generic title if available
        cardTitle?.text = mMarketing.resolve(GENERIC_BOTTOM_TITLE_KEY)?.text ?: ""

        // resolve generic bottom text if available
        cardFooter?.movementMethod = LinkMovementMethod.getInstance()
        cardFooter?.setLinkTextColor(mActivity.resources.getColor(R.color.primaryLinkColor))
        cardFooter?.text =
            Html.fromHtml(mMarketing.resolve(GENERIC_BOTTOM_TEXT_KEY)?.html ?: "")
    }

    override fun createView(): View {
        super.createView()
        // setup view binding
        viewBinding = DashboardFooterCardBinding.inflate(
            (mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), mParentlayout, false)

        // call setup
        setupView()

        // The !! cannot fail here because inflate just set the binding; setupView has already
        // cached its title and body views.
        mCardView = viewBinding?.root!!

        return mCardView
    }

    override fun onActivityCreated(dashboard: DashboardFragment, parent: ViewGroup): View {
        return super.onActivityCreated(dashboard, parent)
    }

    override fun onDashboardResumed() {
        super.onDashboardResumed()

        // Before createView the cached views are null, so configureUI then does nothing.
        configureUI()
    }
}
