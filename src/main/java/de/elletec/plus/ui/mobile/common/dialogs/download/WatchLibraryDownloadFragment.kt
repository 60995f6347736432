/*
 * Shows a bottom sheet for one library download, filled from navigation arguments, and hands the
 * user's choice back to the caller as a fragment result. onViewCreated sets whether the renew row
 * is visible, wires the three buttons, then shows the title and hero image. Remove and renew each
 * post a parcelable result and then dismiss. Back only dismisses, so no result is sent.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.common.databinding.BottomSheetLibraryDownloadMenuBinding
import java.io.File

@AndroidEntryPoint
class WatchLibraryDownloadFragment : Hilt_WatchLibraryDownloadFragment<BottomSheetLibraryDownloadMenuBinding>() {

    /**
     * navArgs reads the fragment arguments lazily, on first use.
     */
    private val args by navArgs<WatchLibraryDownloadFragmentArgs>()

    private fun updateRenewVisibility() {
        binding.tvRenewDownload.visibility = if (args.params.showRenewOption) View.VISIBLE else View.GONE
    }
    private fun bindClickListeners() {
        with(binding) {
            tvRemoveDownload.setOnClickListener { onRemoveClicked() }
            tvRenewDownload.setOnClickListener { onRenewClicked() }
            btnBack.setOnClickListener { onCancelClicked() }
        }
    }

    private fun onRemoveClicked() {
        // The listener key and the bundle entry key are the same string, so a caller reads the
        // payload back under the key it listened on.
        setFragmentResult(
            "result_listener_key_remove_download",
            bundleOf("result_listener_key_remove_download" to RemoveDownloadResult(
                args.params.resultKeySuffix,
                args.params.rrn
            ))
        )
        // The result is posted before the sheet closes, so the listener gets it whether or not the
        // sheet is still shown.
        dismiss()
    }

    private fun onRenewClicked() {
        setFragmentResult(
            "result_listener_key_renew_download",
            bundleOf("result_listener_key_renew_download" to RenewDownloadResult(
                args.params.resultKeySuffix,
                args.params.rrn,
                args.params.ageRating
            ))
        )
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun bindDetails() {
        with(binding) {
            tvTitle.text = args.params.title
            // imageSource is taken as a path relative to the app's private files directory.
            val file = File(ivDetailHero.context.filesDir, args.params.imageSource)
            // If the file is missing, the image view keeps its layout default and no error is
            // raised.
            if (file.exists()) {
                ivDetailHero.load(file)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is expanded again when it comes back to the
        // foreground.
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateRenewVisibility()
        bindClickListeners()
        bindDetails()
    }

    override fun createBinding(): BottomSheetLibraryDownloadMenuBinding {
        return BottomSheetLibraryDownloadMenuBinding.inflate(layoutInflater)
    }
}
