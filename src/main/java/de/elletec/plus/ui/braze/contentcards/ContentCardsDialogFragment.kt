/*
 * Shows Braze content cards in a full-screen, dimmed, cancelable dialog. onCreate applies the
 * full-screen dialog style. onCreateView configures the dialog window and inflates the binding.
 * onViewCreated gives the embedded ContentCardsFragment the custom binding handler and wires the
 * close and back buttons to dismiss. The binding is non-null only between onCreateView and
 * onDestroyView.
 */
package de.elletec.plus.ui.braze.contentcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.braze.ui.contentcards.ContentCardsFragment
import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.braze.R
import de.elletec.plus.ui.braze.databinding.FragmentContentCardsBinding

class ContentCardsDialogFragment : DialogFragment() {

    private var _binding: FragmentContentCardsBinding? = null
    /**
     * Throws IllegalStateException when read outside that window, while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The dialog and its window already exist at this point, and Android requires
        // requestFeature to be called before any content is added to the window.
        val window = checkNotNull(dialog?.window)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        window.setDimAmount(0.85f)

        _binding = FragmentContentCardsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardContainer.getFragment<ContentCardsFragment>().apply {
            setContentCardsViewBindingHandler(
                RtlPlusContentCardsViewBindingHandler(),
            )
        }
        binding.btnClose.setOnClickListener { onCloseClick() }

        // btnBack is looked up after each layout pass because it is not part of this binding and
        // may only appear once the child fragment's views exist; findViewById returns null until
        // then, and the let skips that case.
        binding.root.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val btnBack = view.findViewById<MaterialButton>(R.id.btnBack)

                btnBack?.let { button ->
                    button.setOnClickListener { onBackClick() }
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private fun onCloseClick() = dismiss()

    private fun onBackClick() = dismiss()
}
