/*
 * Shows Braze's content cards list as a full-screen, cancelable dialog with a dimmed background.
 * onCreate sets the dialog style before the dialog is built. onCreateView adjusts the dialog
 * window and inflates the layout binding, which is held only until onDestroyView clears it.
 * onViewCreated then gives the nested ContentCardsFragment the app's own view binding and update
 * handlers, and wires the close and back buttons to dismiss the dialog.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.braze.ui.contentcards.ContentCardsFragment
import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.common.extensions.applyAllInsetMargins
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.braze.databinding.FragmentContentCardsBinding

internal class ContentCardsDialogFragment : DialogFragment() {

    private var binding: FragmentContentCardsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val requiredBinding: FragmentContentCardsBinding get() = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, because the style is read only when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails fast if the fragment has no dialog, for example when it is added as a plain
        // embedded fragment instead of being shown as a dialog.
        val window = checkNotNull(dialog?.window)
        // A window feature can only be requested before the window's content is set, which happens
        // after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        window.setDimAmount(0.85f)
        binding = FragmentContentCardsBinding.inflate(inflater)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nested fragment is inflated with this layout, so it exists here. These handlers
        // replace Braze's defaults for how cards are drawn and which cards are listed.
        requiredBinding.fragmentContainerView.getFragment<ContentCardsFragment>().apply {
            setContentCardsViewBindingHandler(RtlPlusContentCardsViewBindingHandler())
            setContentCardUpdateHandler(RtlPlusNoInlineContentCardsUpdateHelper())
        }
        requiredBinding.btnClose.setOnClickListener { dismiss() }
        // btnBack is searched in the whole view and may be absent. In that case the safe call
        // makes the lookup do nothing.
        requiredBinding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Rebind the back button on every layout change so it dismisses this dialog.
            view.findViewById<MaterialButton>(R.id.btnBack)?.setOnClickListener { dismiss() }
        }
        requiredBinding.root.applyAllInsetMargins()
    }
}
