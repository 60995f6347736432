/*
 * Shows a full-window loading screen for finishing a login, with a message that fades in and out
 * without end. onCreateView asks the dialog window for no title and a transparent background, then
 * inflates the binding. onViewCreated starts the fade on the message, and onDestroyView stops it
 * before dropping the binding. The animation object is built lazily once per fragment, so it is
 * reused if the view is created again.
 */
package de.elletec.plus.ui.mobile.login

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.login.databinding.DialogFragmentLoginLoadingBinding

/**
 * A dialog fragment that represents a loading screen for finishing the login.
 */
@AndroidEntryPoint
class LoginLoadingDialogFragment : Hilt_LoginLoadingDialogFragment() {

    /**
     * Set back to null in onDestroyView, after the animation has been cleared.
     */
    private var _binding: DialogFragmentLoginLoadingBinding? = null
    private val animation by lazy { createFadeAnimation() }
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Show the dialog without title bar and background
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        showsDialog = false

        _binding = DialogFragmentLoginLoadingBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This works after super.onDestroyView because _binding is cleared only on the next line.
        binding.loadingMessage.clearAnimation()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingMessage.startAnimation(animation)
    }

    private companion object {
        const val ANIMATION_DURATION = 1000L
        const val ANIMATION_START_OFFSET = 100L

        private fun createFadeAnimation(): AlphaAnimation {
            val animation = AlphaAnimation(
                /* fromAlpha = */ 0F,
                /* toAlpha = */ 1F
            )
            animation.duration = ANIMATION_DURATION
            animation.startOffset = ANIMATION_START_OFFSET
            animation.repeatMode = Animation.REVERSE
            // With REVERSE, each repeat runs backwards, so alpha goes 0→1 over 1000 ms, then 1→0
            // over 1000 ms, and so on.
            animation.repeatCount = Animation.INFINITE
            return animation
        }
    }
}
