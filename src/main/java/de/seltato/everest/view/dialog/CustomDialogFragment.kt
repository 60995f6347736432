/*
 * Full-screen dialog with a title, an optional description and up to four buttons, configured
 * through setters before it is shown. The values sit in plain fields until the view exists:
 * onCreate applies the style and the cancelable flag, and onViewCreated calls bindViews to fill
 * empty texts with string-resource defaults, hide unused buttons and attach click handlers.
 * showDialog adds the fragment through the activity's fragment manager, and onStart stretches the
 * dialog window to fill the screen.
 */
package de.seltato.everest.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import de.seltato.tvnow.R

class CustomDialogFragment : DialogFragment() {
    /**
     * Read only in onCreate, so it has to be set before the fragment is created.
     */
    fun setCancelableFlag(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setDescriptionVisible(descriptionVisible: Boolean) {
        this.descriptionVisible = descriptionVisible
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setFirstText(firstText: String?) {
        this.firstText = firstText
    }

    fun setSecondText(secondText: String?) {
        this.secondText = secondText
    }

    fun setThirdText(thirdText: String?) {
        this.thirdText = thirdText
    }

    /**
     * A null listener leaves the button with no click handler once bindViews runs.
     */
    fun setFirstClickListener(listener: ((View) -> Unit)?) {
        this.firstClickListener = listener;
    }

    fun setSecondClickListener(listener: ((View) -> Unit)?) {
        this.secondClickListener = listener;
    }

    fun setThirdClickListener(listener: ((View) -> Unit)?) {
        this.thirdClickListener = listener;
    }

    /**
     * Stored as Kotlin function types and wrapped into View.OnClickListener in bindViews.
     */
    private var firstClickListener: ((View) -> Unit)? = null;
    private var secondClickListener: ((View) -> Unit)? = null;
    private var thirdClickListener: ((View) -> Unit)? = null;
    private var fourthClickListener: ((View) -> Unit)? = null;

    /**
     * These fields live only on this instance and are not written to the saved-state Bundle.
     */
    private var cancelable = true
    private var descriptionVisible = true

    /**
     * bindViews treats null and empty alike: either one gets a default for title, description and
     * firstText, and hides the matching button for the other texts.
     */
    private var title: String? = ""
    private var description: String? = ""
    private var firstText: String? = ""
    private var secondText: String? = ""
    private var thirdText: String? = ""
    private var fourthText: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onViewCreated.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog)
        setCancelable(cancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.custom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so the match-parent size is applied in
        // onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Needs the fragment's view, since requireView throws without it. Defaults are written back
     * into the fields, so a later call sees the resolved texts instead of empty ones.
     */
    fun bindViews() {
        if (title.isNullOrEmpty()) {
            title = getString(R.string.dialog_title_default)
        }

        if (description.isNullOrEmpty()) {
            description = getString(R.string.error_unknown)
        }

        if (firstText.isNullOrEmpty()) {
            firstText = getString(R.string.ok)
        }

        val titleTextView: TextView = requireView().findViewById<TextView>(de.seltato.everest.R.id.dialogTitleTextView)!!
        // Uppercased using the default locale's rules.
        titleTextView.text = title?.toUpperCase()

        val descriptionTextView: TextView = requireView().findViewById<TextView>(de.seltato.everest.R.id.dialogDescriptionTextView)!!
        descriptionTextView.text = description
        descriptionTextView.visibility = if (descriptionVisible) View.VISIBLE else View.GONE

        val firstTextView: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogFirstTextView)!!
        firstTextView.text = firstText

        val secondTextView: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogSecondTextView)!!
        // The second button appears only when its text is non-empty; the same rule holds for the
        // third and fourth buttons.
        secondTextView.visibility = if (!secondText.isNullOrEmpty()) View.VISIBLE else View.GONE
        secondTextView.text = secondText

        val thirdTextView: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogThirdTextView)!!
        thirdTextView.visibility = if (!thirdText.isNullOrEmpty()) View.VISIBLE else View.GONE
        thirdTextView.text = thirdText

        val fourthTextView: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogFourthTextView)!!
        fourthTextView.visibility = if (!fourthText.isNullOrEmpty()) View.VISIBLE else View.GONE
        fourthTextView.text = fourthText

        // Same view as firstTextView, looked up again by the same id.
        val firstButton: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogFirstTextView)!!
        // When no listener was set, this passes null to setOnClickListener, which clears any
        // handler.
        firstButton.setOnClickListener(firstClickListener?.let(
                {
                    the -> View.OnClickListener { the(it) }
                })
        )

        val secondButton: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogSecondTextView)!!
        secondButton.setOnClickListener(secondClickListener?.let {
            the -> View.OnClickListener { the(it) }
        })

        val thirdButton: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogThirdTextView)!!
        thirdButton.setOnClickListener(thirdClickListener?.let {
            the -> View.OnClickListener { the(it) }
        })

        val fourthButton: AppCompatButton = requireView().findViewById<AppCompatButton>(de.seltato.everest.R.id.dialogFourthTextView)!!
        fourthButton.setOnClickListener(fourthClickListener?.let {
            the -> View.OnClickListener { the(it) }
        })
    }

    fun showDialog(activity: FragmentActivity?) {
        // Does nothing when activity is null; the tag identifies the fragment in the fragment
        // manager.
        activity?.supportFragmentManager?.let { show(it, "customDialogFragment") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
