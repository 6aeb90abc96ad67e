package com.talvario.drivewell.features.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvario.drivewell.R
import com.talvario.drivewell.app.ContactUsByEmailFragment
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.databinding.FaqWebLayoutBinding
import com.talvario.drivewell.types.FeedbackSource
import com.talvario.drivewell.widgets.DwWebView
import com.talvario.drivewell.widgets.DwWebViewClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 * Use the [FaqItemFragment.newFaqItemFragment] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class FaqItemFragment : Hilt_FaqItemFragment() {

    private var _viewBinding: FaqWebLayoutBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction, and throws outside that window.
     */
    private val viewBinding get() = _viewBinding!!

    companion object {
        /** Email-us button: opens contact us by email (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: FaqItemFragment, view: View) {
            target.mActivity.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.HELP))
        }

        const val TAG = "FaqItemFragment"

        const val ARG_TITLE = "reg_title"
        const val ARG_CONTENT = "content"

        /**
         * @param regTitle  The title to set on the Toolbar
         * @param content   The HTML content of the faq item to display in the web view.
         * @return A new instance of fragment FaqItemFragment.
         */
        @JvmStatic
        fun newFaqItemFragment(regTitle: String?, content: String?): DwFragment {
            return FaqItemFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, regTitle)
                    putString(ARG_CONTENT, content)
                }
            }
        }
    }

    init {
        // Only a default value; setFragmentTitle ignores it and uses the title from the arguments.
        mTitleResId = R.string.faq_and_help_title
    }

    /**
     * The parameter is ignored. A null title from the factory is passed to the action bar as it
     * is.
     */
    override fun setFragmentTitle(titleResId: Int) {
        // Title string is provided directly, not from a resource.
        mActivity.setActionBarTitle(requireArguments().getString(ARG_TITLE))
    }

    private fun setupWebView(webView: DwWebView) {
        webView.apply {
            webViewClient = DwWebViewClient(mActivity)
            settings.javaScriptEnabled = true
            // The content argument must be non-null, or this throws. With an empty base URL the
            // page has no real origin, so relative links won't resolve to any host.
            loadDataWithBaseURL("", requireArguments().getString(ARG_CONTENT)!!, "text/html; charset=UTF-8", "UTF-8", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FaqWebLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding
        val webView = viewBinding.faqWebView

        // The contact button is shown only when this resource flag is on; otherwise the layout's
        // default visibility applies.
        if(requireActivity().resources.getBoolean(R.bool.enable_terms_and_repot_an_accident_on_faq)){
            viewBinding.contactUs.root.visibility = View.VISIBLE
            viewBinding.contactUs.emailUsButton.setOnClickListener {
                mActivity.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.HELP))
            }
        }
        setupWebView(webView)
    }

}
