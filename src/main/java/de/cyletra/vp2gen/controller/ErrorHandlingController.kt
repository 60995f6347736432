/*
 * Reacts to player failures. A load error on a smart TV shows a short toast and ends the activity
 * at once, while on other devices a dialog waits for OK before ending it. A DRM error restarts the
 * given player on the video's SD address.
 */
package de.cyletra.vp2gen.controller

import android.app.AlertDialog
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.interfaces.PlayerErrorInterface
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.PlayerConfig

import java.net.URI

import timber.log.Timber

class ErrorHandlingController : PlayerErrorInterface {
    override fun handleLPlayerLoadError(activity: AppCompatActivity, isSmartTV: Boolean) {
        // The if has braces but the else does not, so only the dialog call belongs to the else
        // branch.
        if (isSmartTV) {
            showPlayerLoadErrorToast(activity)
            activity.finish()
        } else
            showPlayerLoadErrorAlertDialog(activity)
    }

    /**
     * If the video has not been loaded, the following AlertDialog is opened.
     * The AlertDialog contains only a neutral button. By clicking on it, the activity is terminated via finish().
     */
    private fun showPlayerLoadErrorAlertDialog(activity: AppCompatActivity) {
        // The dialog's only button is neutral; pressing it ends the activity and then dismisses
        // the dialog.
        AlertDialog.Builder(activity)
            .setTitle("Fehler!")
            .setMessage("Fehler beim Laden des Videos\nVersuche es später noch einmal")
            .setNeutralButton("OK") { di, _ ->
                activity.finish()
                di.dismiss()
            }
            .show()
    }

    private fun showPlayerLoadErrorToast(activity: AppCompatActivity) {
        Toast.makeText(
            activity,
            "Fehler beim Laden des Videos\nVersuche es später noch einmal",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun handleMediaDrmException(
        exoPlayer: ExoPlayer,
        currentVideo : ContentVideo,
        playerConfig: PlayerConfig
    ) {
        // The player is released before the URI is swapped, and initialize and prepare run only
        // after it, so the new setup loads from sdUrl; URI.create throws if sdUrl is not a valid
        // URI.
        exoPlayer.release()
        currentVideo.uri = URI.create(currentVideo.sdUrl)
        exoPlayer.initialize(playerConfig)
        exoPlayer.prepare(true)
        Timber.e("Player is restarting with SD")
    }
}
