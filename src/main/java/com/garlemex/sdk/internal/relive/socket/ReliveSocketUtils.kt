package com.garlemex.sdk.internal.relive.socket

import android.content.Context
import com.garlemex.sdk.internal.ca.listener.PlaybackControl

/**
 * Built by the Android module with the application context and the playback control the player
 * gets. Its work beyond holding them is unknown here (nothing else of it is called).
 */
internal class ReliveSocketUtils(
    val context: Context,
    val control: PlaybackControl,
)
