/*
 * Bottom sheet that shows a favorite's title and image from navigation arguments and lets the user
 * remove it or go back. After the view is created it wires the click listeners and fills the
 * content. On start it expands the sheet. Removing posts a RemoveFavoriteResult carrying the
 * argument's rrn and suffix, then dismisses.
 */
package de.elletec.plus.ui.mobile.common.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.common.databinding.BottomSheetRemoveFavoriteMenuBinding

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<BottomSheetRemoveFavoriteMenuBinding>() {
    private val navArgs: FavoriteFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState).also {
            bindClickListeners()
            bindContent()
        }

    override fun onStart() = super.onStart().also {
        expandSheet()
    }

    override fun createBinding() = BottomSheetRemoveFavoriteMenuBinding.inflate(layoutInflater)

    private fun bindClickListeners() = with(binding) {
        tvRemoveFavorite.setOnClickListener {
            // The request key and the bundle key are the same fixed string. Listeners must
            // register under exactly this key to receive the result.
            setFragmentResult(
                "result_listener_key_remove_favorite",
                bundleOf(
                    "result_listener_key_remove_favorite" to RemoveFavoriteResult(
                        resultKeySuffix = navArgs.resultKeySuffix,
                        rrn = navArgs.rrn,
                    ),
                ),
            )
            dismiss()
        }

        btnBack.setOnClickListener {
            dismiss()
        }
    }

    private fun bindContent() = with(binding) {
        tvTitle.text = navArgs.title
        ivDetailHero.loadImage(navArgs.imageUrl)
    }
}
