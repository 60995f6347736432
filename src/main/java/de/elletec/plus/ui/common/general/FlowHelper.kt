/*
 * Extensions that collect a Flow only while a Lifecycle is at least a given state, restarting
 * collection each time that state is reached again. The Activity and Fragment helpers all end in
 * observeWithScopeImpl. Which state they use and which lifecycle they pass sets when collection
 * runs. The Fragment helpers differ in that observeWhenCreated uses the fragment's own lifecycle,
 * while the others use the view lifecycle. ObserveAsEvents does the same inside Compose, using
 * LaunchedEffect.
 */
package de.elletec.plus.ui.common.general

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> AppCompatActivity.observeWithActivity(flow: Flow<T>, block: suspend (T) -> Unit) {
    lifecycle.observeWithLifecycle(flow, block)
}

fun <T> Fragment.observeWithFragment(flow: Flow<T>, block: suspend (T) -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only after the view
    // exists.
    viewLifecycleOwner.lifecycle.observeWithLifecycle(flow, block)
}

fun <T> Lifecycle.observeWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) {
    // Uses the default STARTED state, in a scope that is cancelled when the lifecycle is
    // destroyed.
    observeWithScope(flow = flow, coroutineScope = coroutineScope, block = block)
}

private fun <T> Lifecycle.observeWithLifecycleState(
    lifecycleState: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    observeWithScopeImpl(this, lifecycleState, flow, coroutineScope, block)
}

fun <T> Fragment.observeWhenCreated(flow: Flow<T>, block: suspend (T) -> Unit) {
    // This uses the fragment lifecycle, not the view lifecycle, so collection continues across
    // view recreation.
    lifecycle.observeWithLifecycleState(Lifecycle.State.CREATED, flow, block)
}

fun <T> Fragment.observeWhenResumed(flow: Flow<T>, block: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycle.observeWithLifecycleState(Lifecycle.State.RESUMED, flow, block)
}

fun <T> Lifecycle.observeWithScope(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    flow: Flow<T>,
    coroutineScope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    observeWithScopeImpl(this, lifecycleState, flow, coroutineScope, block)
}

private fun <T> observeWithScopeImpl(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<T>,
    scope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    scope.launch {
        // Suspends until DESTROYED, cancelling collection below minState and starting a fresh one
        // on re-entry.
        lifecycle.repeatOnLifecycle(minState) {
            // If values A then B arrive while block(A) is suspended, block(A) is cancelled and
            // only block(B) completes.
            flow.collectLatest { block(it) }
        }
    }
}

/**
 * Unlike [observeWithScopeImpl], every value is handled to completion
 * instead of being cancelled by a newer one.
 */
private fun <T> observeAllWithScopeImpl(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    flow: Flow<T>,
    scope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    scope.launch {
        lifecycle.repeatOnLifecycle(minState) {
            flow.collect { block(it) }
        }
    }
}

@Composable
fun <T> LifecycleOwner.ObserveAsEvents(flow: Flow<T>, function: (T) -> Unit) {
    val lifecycleOwner = this
    // Keyed on owner and flow, so passing a different flow instance restarts collection.
    LaunchedEffect(lifecycleOwner, flow) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(function)
        }
    }
}
