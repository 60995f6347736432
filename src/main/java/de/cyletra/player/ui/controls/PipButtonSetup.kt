/*
 * Decides whether picture-in-picture is usable, which needs device support and a present plugin,
 * then sets up the mini-player button on the main dispatcher.
 */
package de.cyletra.player.ui.controls

import android.app.Activity
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CBCPlayerControls.setupPipButton(activity: Activity, miniPlayerBtn: View) {
    val isPipSupported = pipController.isPictureInPictureSupported(activity)
    val isValidBuild = isPipSupported && pipController.getPlugin() != null

    // The immediate dispatcher runs at once when already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        setupMiniPlayerButton(miniPlayerBtn, isValidBuild)
    }
}
