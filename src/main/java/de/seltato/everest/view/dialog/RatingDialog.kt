/*
 * Asks whether the user likes the app in a two-button dialog that cannot be cancelled. The
 * positive button opens the store listing through browse, marks the app as rated and reports its
 * label. The negative button shows RatingContactDialog, notifies RatingHelper that the contact
 * form was opened and reports its label. Both buttons then dismiss this dialog.
 */
package de.seltato.everest.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.util.RatingHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R

import org.jetbrains.anko.support.v4.browse

class RatingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
                R.layout.rating_dialog,
                container, false)

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the layout's own background replace the default dialog
        // frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource is parsed as HTML so that markup inside it renders as styled text.
        requireView().findViewById<TextView>(de.seltato.everest.R.id.title)!!.text = Html.fromHtml(getString(R.string.rating_do_you_like))
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.rating.option-first")
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!.text = ErrorBuilder.lookupLocalizedMessage("mobile.rating.option-second")

        // Not cancelable, so the dialog closes only through a button, and one of the two outcomes
        // is always reported.
        isCancelable = false

        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!.setOnClickListener {
            browse("market://details?id=de.seltato.tvnow") // open app store
            // markRated runs whatever browse returns, because its result is ignored.
            RatingHelper.markRated()
            val button = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.positiveButton)!!
            ReportingUtils.reportRatingPrompt("gefaellt_mir", button.text.toString())
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!.setOnClickListener {
            val ratingContactDialog = RatingContactDialog()
            // Shown on the activity's fragment manager, so the follow-up dialog stays up after
            // this one is dismissed below. A null activity throws here.
            ratingContactDialog.show(activity?.supportFragmentManager!!, null)
            RatingHelper.onContactFormOpened()
            val button = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.negativeButton)!!
            // Same report key as the positive button; the label text distinguishes the choice.
            ReportingUtils.reportRatingPrompt("gefaellt_mir", button.text.toString())
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
