/*
 * Shows a frameless alert dialog with a title, a description, two buttons and a link, and forwards
 * their clicks to an optional listener. onCreate sets the style and copies the argument strings
 * into fields. onCreateDialog inflates the shared layout. onStart then binds the clicks, writes
 * the texts and hides every view left without text. Subclasses change this through the protected
 * open methods and the view getters.
 */
package de.cyletra.player.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cbc.player.ui.R
import de.cyletra.vp2gen.util.DeviceDetection

open class PlayerDialogFragment : DialogFragment() {

    companion object {
        const val DIALOG_TAG = "playerDialogFragment"
        const val ARG_TITLE = "title"
        const val ARG_DESCRIPTION = "description"
        const val ARG_PRIMARY_BUTTON_TEXT = "primaryButtonText"
        const val ARG_SECONDARY_BUTTON_TEXT = "secondaryButtonText"
        const val ARG_LINK = "link"
        /**
         * GONE means the hidden views also take no room in the layout.
         */
        const val hiddenVisibility = View.GONE
    }

    /**
     * While null, every click handler below does nothing.
     */
    private var listener: PlayerDialogListener? = null

    private var title: String = ""
    private var description: String = ""
    private var primaryButtonText: String = ""
    private var secondaryButtonText: String? = null
    private var linkText: String? = null

    interface PlayerDialogListener {
        fun onLinkClicked(dialogFragment: PlayerDialogFragment)
        fun onSecondaryButtonClicked(dialogFragment: PlayerDialogFragment)
        fun onPrimaryButtonClicked(dialogFragment: PlayerDialogFragment)
    }

    private fun onPrimaryButtonClick(view: View?) {
        listener?.onPrimaryButtonClicked(dialogFragment = this)
    }

    private fun onSecondaryButtonClick(view: View?) {
        listener?.onSecondaryButtonClicked(dialogFragment = this)
    }

    private fun onLinkClick(view: View?) {
        listener?.onLinkClicked(dialogFragment = this)
    }

    protected open fun readArguments() {
        title = arguments?.getString(ARG_TITLE, "") ?: "" // Default to empty string if null
        description = arguments?.getString(ARG_DESCRIPTION, "") ?: "" // Default to empty string if null
        primaryButtonText = arguments?.getString(ARG_PRIMARY_BUTTON_TEXT, "") ?: "" // Default to empty string if null
        // A missing secondary text stays null, so updateTexts blanks the button and
        // updateVisibility hides it.
        secondaryButtonText = arguments?.getString(ARG_SECONDARY_BUTTON_TEXT, null) // Can be null
        linkText = arguments?.getString(ARG_LINK, null) // Can be null
    }

    /**
     * These getters search the dialog's view tree, so they return null before onCreateDialog has
     * run or when the layout lacks the id.
     */
    protected fun getDescriptionView() = dialog?.findViewById<TextView>(R.id.player_dialog_description)

    protected fun getLinkView() = dialog?.findViewById<TextView>(R.id.player_dialog_link)

    protected fun getPrimaryButton() = dialog?.findViewById<AppCompatButton>(R.id.player_dialog_button_primary)

    protected fun getSecondaryButton() = dialog?.findViewById<AppCompatButton>(R.id.player_dialog_button_secondary)

    protected fun getTitleView() = dialog?.findViewById<TextView>(R.id.player_dialog_title)

    /**
     * Sets the text of the link of this dialog
     *
     * @param text
     *   Text of the link. Can include html.
     */
    protected open fun showLinkText(text: String) {
        getLinkView()?.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    fun setListener(listener: PlayerDialogListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect on it.
        setStyle(STYLE_NO_FRAME, R.style.PlayerErrorDialog)
        readArguments()
    }

    override fun onStart() {
        super.onStart()
        // The views only exist once the dialog is created. Visibility runs last because it reads
        // the texts that updateTexts has just written.
        bindClickListeners()
        updateTexts()
        updateVisibility()
    }

    /**
     * Without an activity there is no builder context, so this throws IllegalStateException
     * instead of returning a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = this.activity?.let {
        val builder = AlertDialog.Builder(it)

        val layoutInflater = requireActivity().layoutInflater

        builder.setView(layoutInflater.inflate(R.layout.player_dialog, null))

        builder.create()?.apply {
            // The Back key can close the dialog, but a touch outside it cannot.
            isCancelable = true
            setCanceledOnTouchOutside(false)
        }
    } ?: throw IllegalStateException("Activity cannot be null")

    protected open fun updateTexts() {
        getTitleView()?.text = title
        getDescriptionView()?.text = description
        getPrimaryButton()?.text = primaryButtonText
        getSecondaryButton()?.text = secondaryButtonText
        // With no link argument, the link view keeps whatever text the layout gives it.
        linkText?.let { showLinkText(it) }
    }

    /**
     * Default visibility depends on texts being empty or not.
     * The link is only shown when the device is known not to be a TV.
     */
    protected open fun updateVisibility() {
        getPrimaryButton()?.let { primary ->
            primary.visibility = if (getPrimaryButton()?.text.isNullOrEmpty()) hiddenVisibility else View.VISIBLE
        }
        getSecondaryButton()?.let { secondary ->
            secondary.visibility = if (getSecondaryButton()?.text.isNullOrEmpty()) hiddenVisibility else View.VISIBLE
        }
        // isTv is null when there is no context. The test `isTv != false` then hides the link as
        // well, so the link shows only when the check ran and returned false.
        val isTv = context?.let { DeviceDetection(it).isTV }
        getLinkView()?.let { link ->
            link.visibility = if (getLinkView()?.text.isNullOrEmpty() || isTv != false) {
                hiddenVisibility
            } else {
                View.VISIBLE
            }
        }
        getTitleView()?.let { title ->
            title.visibility = if (getTitleView()?.text.isNullOrEmpty()) hiddenVisibility else View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        getPrimaryButton()?.setOnClickListener(::onPrimaryButtonClick)
        getSecondaryButton()?.setOnClickListener(::onSecondaryButtonClick)

        getLinkView()?.apply {
            // LinkMovementMethod makes anchors inside the HTML text open on tap. The click
            // listener also reports any tap on the view to the listener.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true

            setOnClickListener(::onLinkClick)
        }
    }

    fun show(manager: FragmentManager) = show(manager, DIALOG_TAG)
}
