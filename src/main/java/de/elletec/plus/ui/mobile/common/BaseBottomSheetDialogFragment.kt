/*
 * Base bottom sheet fragment that holds a view binding built by the subclass between onCreateView
 * and onDestroyView. It exposes injected navigation and logging helpers.
 */
package de.elletec.plus.ui.mobile.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var logger: Logger

    private var _binding: ViewBinding? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView. The cast
     * to B is unchecked.
     */
    val binding: B @Suppress("UNCHECKED_CAST")
    get() = _binding!! as B

    abstract fun createBinding(): B

    /**
     * Only valid while the view exists: requireView throws otherwise, and BottomSheetBehavior.from
     * throws if the parent has no BottomSheetBehavior.
     */
    fun expandSheet() {
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
