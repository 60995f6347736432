/*
 * Base dialog fragment that keeps a view binding built by the subclass for the life of its view.
 * It clears the dialog window's background and stretches the window to fill the screen each time
 * the fragment resumes.
 */
package de.elletec.plus.ui.mobile.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    @Inject
    open lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var logger: Logger

    private var _binding: ViewBinding? = null

    /**
     * A missing binding, or one of the wrong type (which as? turns into null), surfaces as an
     * IllegalStateException with a message.
     */
    val binding: B @Suppress("UNCHECKED_CAST")
    get() = _binding as? B ?: throw IllegalStateException("DialogFragment binding variable can't be null")

    abstract fun createBinding(): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The !! calls throw if the fragment is not shown as a dialog. Assigning attributes back
        // afterwards is what applies the new width, height and gravity to the window.
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        dialog?.window?.attributes = params
    }
}
