/*
 * Shows a dialog with no title, a transparent window and no way to cancel it. Its one wired
 * button, btnClose, opens the app's store page so the user can update. The view binding is set in
 * onCreateView and cleared in onDestroyView. If no activity can open the store page, the failure
 * is only logged and the dialog stays up.
 */
package de.elletec.plus.ui.mobile.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.mobile.common.databinding.FragmentForceUpdateDialogBinding
import javax.inject.Inject

@AndroidEntryPoint
class ForceUpdateDialogFragment : Hilt_ForceUpdateDialogFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var environment: Environment

    private var _binding: FragmentForceUpdateDialogBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView has
     * cleared the binding.
     */
    private val binding get() = _binding ?: error("Required value was null.")

    /** Opens the Play Store page of the app so it can be updated. */
    private fun openPlayStore() {
        val packageName = environment.appPackageName
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                // Limits the intent to the store app's package, so no other app that accepts https
                // links (such as a browser) handles it.
                setPackage("com.android.vending")
            }
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            logger.e(msg = "Was not able to open link: $anfe")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog is null when the fragment is not shown as a dialog, and then this window
        // setup is skipped. requestFeature has to run before the dialog's content view is set.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches no longer dismiss the dialog.
            isCancelable = false
        }
        _binding = FragmentForceUpdateDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment doesn't keep the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { openPlayStore() }
    }
}
