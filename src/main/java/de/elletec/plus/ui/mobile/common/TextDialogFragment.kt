/*
 * Shows a simple dialog whose title, message and button text come from navigation arguments, with
 * a passed string preferred over its resource id. The view binding is created in onCreateView,
 * filled in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
 * exists.
 */
package de.elletec.plus.ui.mobile.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.common.databinding.FragmentTextDialogBinding

@AndroidEntryPoint
class TextDialogFragment : Hilt_TextDialogFragment() {

    private val args: TextDialogFragmentArgs by navArgs()

    private var binding: FragmentTextDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature is removed before any content is set, since requestFeature must come
        // first, and the window background is cleared so that only the inflated layout is drawn.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding = FragmentTextDialogBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Example: if title is null, the text comes from titleId, which fromBundle always
            // requires, so the fallback id is always set.
            tvTitle.text = args.title ?: getText(args.titleId)
            tvMessage.text = args.message ?: getText(args.messageId)
            btnClose.text = args.buttonLabel ?: getText(args.buttonLabelId)

            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
