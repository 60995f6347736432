/*
 * Shows a dialog telling the user this app is the wrong one for the environment, using title and
 * text resources chosen by the ViewModel. When a store app is installed it offers a store button
 * plus an exit button; otherwise it offers only a close button. Every button finishes the
 * activity.
 */
package de.elletec.plus

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.databinding.RtlPlusWrongAppUsedLauncherActivityBinding

@AndroidEntryPoint
class RtlPlusWrongAppUsedActivity : Hilt_RtlPlusWrongAppUsedActivity() {

    private val viewModel: RtlPlusWrongAppUsedViewModel by viewModels()

    private fun onStoreClicked(di: DialogInterface, i: Int) {
        try {
            // Tries the store app's market scheme first; if no activity handles it, falls back to
            // the web store URL.
            openUri(viewModel.marketUri)
        } catch (e : ActivityNotFoundException) {
            openUri(viewModel.playStoreUrl)
        }
        // Finishes after the store has been opened, so this screen does not remain behind it.
        finish()
    }

    private fun onExitClicked(di: DialogInterface, i: Int) {
        finish()
    }

    private fun onCloseClicked(di: DialogInterface, i: Int) {
        finish()
    }

    private fun openUri(uriString: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = RtlPlusWrongAppUsedLauncherActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // Not cancelable, so a back press or an outside tap cannot dismiss it; the only way out is
        // a button, and each button calls finish.
        val builder = AlertDialog.Builder(this)
            .setTitle(getText(viewModel.dialogTitleRes))
            .setMessage(getText(viewModel.dialogTextRes))
            .setCancelable(false)

        // The store button is offered only when one of the listed store packages was found on the
        // device.
        if (viewModel.storeAppInstalled) {

            builder.setPositiveButton(getText(R.string.wrong_environment_dialog_play_store)) { di, i ->
                onStoreClicked(di, i)
            }
                .setNegativeButton(getText(R.string.wrong_environment_dialog_finish)) { di, i ->
                    onExitClicked(di, i)
                }
        } else {
            builder.setPositiveButton(getText(R.string.wrong_environment_dialog_finish)) { di, i ->
                onCloseClicked(di, i)
            }
        }
        builder.create().show()

    }
}
