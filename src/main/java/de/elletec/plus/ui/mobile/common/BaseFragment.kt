/*
 * Base fragment that owns a view binding built by the subclass and leaves logger breadcrumbs on
 * create, pause, resume and destroy. On every resume it also passes the environment's feature set
 * to applyLogo on the host's support action bar. Subclasses implement only createBinding. The
 * logger must be injected before onCreate, which already uses it.
 */
package de.elletec.plus.ui.mobile.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.extensions.applyLogo
import javax.inject.Inject

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var environment: Environment

    private var _binding: ViewBinding? = null

    val binding: B
        @Suppress("UNCHECKED_CAST")
        get() = _binding as? B
            ?: throw IllegalStateException("Fragment binding variable can't be null")

    abstract fun createBinding(): B

    private fun logLifecycleEvent(lifecycleEvent: String) {
        // javaClass renders as "class " followed by the fully qualified name, giving for example
        // "fragment lifecycle: class <qualified name> onResume".
        logger.leaveBreadcrumb("fragment lifecycle: ${this.javaClass} $lifecycleEvent")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycleEvent("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        logLifecycleEvent("onDestroy")
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView. From this point binding throws
        // IllegalStateException, including in overrides that call super first.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        logLifecycleEvent("onPause")
    }

    override fun onResume() {
        super.onResume()
        updateActionBarColors()
        logLifecycleEvent("onResume")
    }

    fun updateActionBarColors() {
        // The cast throws if the fragment is detached or hosted by an activity that is not an
        // AppCompatActivity. A host without a support action bar is skipped.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.applyLogo(environment.featureSet)
        }
    }
}
