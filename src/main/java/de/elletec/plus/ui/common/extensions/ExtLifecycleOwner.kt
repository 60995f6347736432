package de.elletec.plus.ui.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of this owner's lifecycle: cancelled when the lifecycle is destroyed.
 */
fun LifecycleOwner.lifecycleCoroutineScope(): CoroutineScope = lifecycleScope
