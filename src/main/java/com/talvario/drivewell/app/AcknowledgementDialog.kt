/*
 * Shows a one-button acknowledgement dialog whose layout, headline, message and button text all
 * come from the arguments bundle that newInstance fills. onCreateDialog reads those arguments and
 * inflates the given layout, or the default warning layout. It then wires either a button inside
 * that layout or the platform positive button. Callers subscribe through onClick and onDismiss,
 * which expose two PublishSubjects fed by the button handler and by the dismiss callback. A
 * PublishSubject does not replay past events, so a subscriber must attach before the dialog is
 * used to see them.
 */
package com.talvario.drivewell.app

import io.reactivex.subjects.PublishSubject

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.talvario.drivewell.R
import io.reactivex.Observable

class AcknowledgementDialog : DialogFragment() {
    companion object {
        const val TAG = "AcknowledgementDialog"
        private const val LAYOUT_ID = "LAYOUT_ID_ARG"
        private const val TITLE = "HEADER_ARG"
        private const val MESSAGE = "MESSAGE_ARG"
        private const val OK_BUTTON_TITLE = "OK_BUTTON_TITLE_ARG"
        private const val USE_STANDARD_BUTTON = "USE_STANDARD_BUTTON"

        @JvmStatic
        fun newInstance(layoutID: Int?, title: String, message: String, okButtonTitle: String, useStandardButton: Boolean): AcknowledgementDialog {
            return AcknowledgementDialog().apply {
                // A null layoutID is stored as a null entry, and the dialog then uses the
                // default layout.
                arguments = bundleOf(LAYOUT_ID to layoutID, TITLE to title, MESSAGE to message, OK_BUTTON_TITLE to okButtonTitle, USE_STANDARD_BUTTON to useStandardButton)
            }
        }
    }

    /**
     * Emits true on each OK press from either button path; dismissSubject below emits on every
     * dismissal, including the one a click causes, so one click reaches subscribers of both
     * streams.
     */
    private val clickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val dismissSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissSubject.onNext(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null layout entry fails the safe cast and falls back to dialog_warning. Any layout
        // passed in must contain dialog_headline_text and dialog_info_message, because their text
        // is set without a null check.
        val dialogView = LayoutInflater.from(requireContext()).inflate((arguments?.get(LAYOUT_ID) as? Int) ?: R.layout.dialog_warning, null)
        val headline = dialogView.findViewById<TextView>(R.id.dialog_headline_text)
        headline.text = arguments?.getString(TITLE)

        val infoMessage = dialogView.findViewById<TextView>(R.id.dialog_info_message)
        infoMessage.text = arguments?.getString(MESSAGE)

        // A missing flag reads as false. When true, the layout's own ok_button is shown and wired,
        // so that layout must contain one; otherwise the AlertDialog's positive button is used and
        // ok_button keeps whatever visibility the layout gives it.
        return if (arguments?.getBoolean(USE_STANDARD_BUTTON, false) == true) {
            val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            dialogView.findViewById<Button>(R.id.ok_button).apply {
                visibility = View.VISIBLE
                // newInstance always stores a non-null title, so the platform OK string is used
                // only when the arguments lack that key.
                text = arguments?.getString(OK_BUTTON_TITLE) ?: getString(android.R.string.ok)
                setOnClickListener {
                    dialog.dismiss()
                    clickSubject.onNext(true)
                }
            }
            dialog
        } else {
            AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setPositiveButton(arguments?.getString(OK_BUTTON_TITLE) ?: getString(android.R.string.ok)) { dialog, _ ->
                    dialog?.dismiss()
                    clickSubject.onNext(true)
                }
                .create()
        }
    }

    /**
     * Exposed as Observable so callers can subscribe but cannot emit.
     */
    fun onDismiss(): Observable<Boolean> {
        return dismissSubject
    }

    fun onClick(): Observable<Boolean> {
        return clickSubject
    }
}
