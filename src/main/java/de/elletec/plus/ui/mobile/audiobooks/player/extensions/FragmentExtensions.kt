/*
 * Launches the given block in the fragment's view-lifecycle scope through repeatOnLifecycle with
 * the DESTROYED state, so the coroutine is cancelled along with the view's lifecycle.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.repeatWhenViewsDestroyed(block : CoroutineScope.() -> Unit) {
    // viewLifecycleOwner throws if no view exists, so call this only while the fragment has a
    // view.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            block()
        }
    }
}
