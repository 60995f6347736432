/*
 * Chooses a ListTrimmer for a playback controller. When the controller reports isBuffering2, it
 * gets a StoredListTrimmer that also receives the registry config. Otherwise it gets an
 * EmptyListTrimmer that holds only the controller.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.queue.trim.EmptyListTrimmer
import com.garlemex.sdk.internal.queue.trim.ListTrimmer
import com.garlemex.sdk.internal.queue.trim.StoredListTrimmer

internal class PlayableViewFactory(
    private val config : Registry<*>
) : Factory2<PlaybackController> {

    override fun create(value: PlaybackController): ListTrimmer {
        return if (value.isBuffering2) { StoredListTrimmer(value, config) } else {
            EmptyListTrimmer(value)
        }
    }

}
