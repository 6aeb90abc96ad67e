/*
 * Shows a tutorial dialog anchored to the bottom of the screen, with the window behind it dimmed,
 * holding a title, a description and an image. `newInstance` stores three tokens in the arguments
 * bundle. `onViewCreated` reads them back, resolves the title and description to text and the
 * image token to a URL through `MarketingMaterialsManager`, then loads the image with Picasso.
 * `onCreateView` sets the window's gravity, dimming and background, and `onStart` makes it full
 * width with wrapped height. The manager is assigned only in `onViewCreated`, so
 * `getStringFromMarketingMaterial` cannot run before it.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.talvario.drivewell.R
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.FragmentEcoScoreTutorialBinding
import com.squareup.picasso.Picasso

class EcoScoreTutorialFragment : DialogFragment() {

    private var _binding: FragmentEcoScoreTutorialBinding? = null
    /**
     * Throws if read before `onCreateView` assigns `_binding` or after `onDestroy` clears it.
     */
    private val binding get() = _binding!!
    private lateinit var marketingMaterialsManager: MarketingMaterialsManager

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            desc: String,
            imageUrl: String
        ): DialogFragment {
            // These keys must match the ones read in `onViewCreated`. The values are
            // marketing-material tokens, not display text, and are resolved only when the view is
            // created.
            val bundle = Bundle().apply {
                putString("title", title)
                putString("desc", desc)
                putString("imageUrl", imageUrl)
            }
            return EcoScoreTutorialFragment().apply { arguments = bundle }
        }
    }

    private fun getStringFromMarketingMaterial(token: String): String {
        return marketingMaterialsManager.resolve(token).text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEcoScoreTutorialBinding.inflate(inflater, container, false)
        // The `?.` calls make each window step do nothing when the fragment has no dialog or
        // window.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.eco_score_tutorial_bg)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val decorView = activity?.window?.decorView
        val visibleFrame = Rect()
        decorView?.getWindowVisibleDisplayFrame(visibleFrame)
        // The attributes are read, edited and assigned back, because the edits reach the window
        // only through that assignment.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.dimAmount = 0.5F
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marketingMaterialsManager = MarketingMaterialsManager.get(requireContext())

        val title = arguments?.getString("title")
        val desc = arguments?.getString("desc")
        val imageUrl = arguments?.getString("imageUrl")
        val resolvedImageUrl = marketingMaterialsManager.resolve(imageUrl).url
        // The title and description are set only when their argument exists, so a missing key
        // leaves the layout's own text in place.
        title?.let { binding.ecoScoreTutorialsTitle.text = getStringFromMarketingMaterial(it) }
        desc?.let {
            binding.ecoScoreTutorialsDesc.text =
                getStringFromMarketingMaterial(it)
        }
        // `fit()` scales the image to the bounds of the icon view, so the load waits until that
        // view has been measured.
        Picasso.with(requireContext()).load(resolvedImageUrl).apply {
            fit()
            into(binding.ecoScoreTutorialsIcon)
        }
    }

}
