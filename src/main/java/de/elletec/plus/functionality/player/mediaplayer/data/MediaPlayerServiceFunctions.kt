/*
 * Provides a log tag for the media player service and a helper that collects a flow only while the
 * service is at least in the created state.
 */
@file:JvmName("MediaPlayerServiceKt")

package de.elletec.plus.functionality.player.mediaplayer.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

val TAG = MediaPlayerService::class.java.simpleName

fun <T> LifecycleService.observe(flow: Flow<T>, function: suspend (T) -> Unit) {
    lifecycleScope.launchWhenCreated {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels a handler that is still running when a newer value arrives.
            flow.collectLatest(function)
        }
    }
}
