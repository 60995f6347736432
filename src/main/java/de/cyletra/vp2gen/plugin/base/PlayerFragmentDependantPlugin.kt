/*
 * Holds the plugin's fragment, and the mutex makes concurrent setFragment calls run one at a time.
 */
package de.cyletra.vp2gen.plugin.base

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class PlayerFragmentDependantPlugin : Plugin() {
    @VisibleForTesting
    var fragment: Fragment? = null
        private set

    private val fragmentMutex = Mutex()

    open suspend fun setFragment(value: Fragment?, caller: Fragment): Unit = fragmentMutex.withLock {
        when {
            // The current fragment's own caller may set any value, including null, while any other
            // caller can only swap in a non-null fragment.
            caller == fragment -> fragment = value
            value != null -> fragment = value
        }
    }
}
