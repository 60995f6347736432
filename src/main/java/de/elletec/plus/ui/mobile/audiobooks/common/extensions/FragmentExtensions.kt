package de.elletec.plus.ui.mobile.audiobooks.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the fragment's view is resumed, in the view lifecycle's scope, and
 * cancels it when the view pauses.
 */
fun Fragment.repeatWhenViewsResumed(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

/**
 * Runs [block] each time the fragment is started, in the fragment's scope, and cancels it when
 * the fragment stops.
 */
fun Fragment.repeatWhenFragmentStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
