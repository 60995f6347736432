package de.elletec.plus.ui.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of this owner's lifecycle: cancelled when the lifecycle is destroyed.
 */
fun LifecycleOwner.lifecycleCoroutineScope(): CoroutineScope = lifecycleScope

/**
 * The owner whose lifecycle follows what is shown: a fragment's view lifecycle, any other owner
 * itself.
 */
fun LifecycleOwner.resolveLifecycleOwner(): LifecycleOwner =
    if (this is Fragment) viewLifecycleOwner else this
