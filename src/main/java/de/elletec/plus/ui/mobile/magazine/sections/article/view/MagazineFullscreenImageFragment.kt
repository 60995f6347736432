/*
 * Shows one image full screen with pinch zoom, a close icon and optional caption and credit lines,
 * drawn with Compose inside a view-binding layout. The image URL, caption and credit come from the
 * navigation arguments. onViewCreated places the whole Compose tree into the binding's compose
 * view. The close icon calls navigateBack, which leaves the screen through the navigation
 * controller.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineFullscreenImageBinding
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@AndroidEntryPoint
class MagazineFullscreenImageFragment : Hilt_MagazineFullscreenImageFragment<FragmentMagazineFullscreenImageBinding>() {

    /**
     * Read lazily from the fragment's arguments bundle through
     * MagazineFullscreenImageFragmentArgs.fromBundle on first access, here during composition, so
     * the arguments must already be set by then.
     */
    private val navArgs: MagazineFullscreenImageFragmentArgs by navArgs()

    /**
     * Inflates the layout with the fragment's own layoutInflater and no parent view.
     */
    override fun createBinding(): FragmentMagazineFullscreenImageBinding {
        return FragmentMagazineFullscreenImageBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding's compose view exists; the Column fills the screen,
        // stacking the top bar, the image and the text block.
        binding.cvFullscreenImageScreen.setContent {
            RtlTheme {
                Column(
                    modifier = Modifier.fillMaxSize().then(Modifier.background(RtlTheme.colors.background)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weighted spacer takes the width left in the row, so the close icon
                        // sits at the end edge, which mirrors in right-to-left layouts.
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painterResource(R.drawable.ic_close),
                            "",
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.sizes16))
                                .clickable {
                                    // Tapping anywhere in the padded icon area closes the screen.
                                    navigateBack()
                                },
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(color = colorResource(R.color.onUiHighEmphasis))
                        )
                        // This fixed spacer keeps a gap after the icon and makes the top bar at
                        // least sizes72 tall.
                        Spacer(
                            modifier = Modifier.size(
                                width = dimensionResource(R.dimen.sizes12),
                                height = dimensionResource(R.dimen.sizes72)
                            )
                        )
                    }
                    // weight(1f) gives the image all the height between the top bar and the text
                    // block, and Fit keeps its aspect ratio inside it. The accept header asks the
                    // server for WebP. rememberZoomState keeps the zoom level across
                    // recompositions.
                    AsyncImage(ImageRequest.Builder(
                        LocalContext.current
                    ).addHeader("accept", "image/webp").data(navArgs.imageUrl).build(),
                        null,
                        modifier = Modifier.Companion.weight(1f).zoomable(zoomState = rememberZoomState()),
                        alignment = Alignment.Companion.Center,
                        contentScale = ContentScale.Companion.Fit)
                    Column(
                        modifier = Modifier.background(RtlTheme.colors.background),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The caption is drawn only when it is non-null; an empty string still
                        // yields a padded, blank Text.
                        navArgs.caption?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(dimensionResource(R.dimen.sizes8)),
                                style = LocalRtlTypography.current.caption.copy(color = RtlTheme.colors.textPrimary),
                            )
                        }
                        // The credit has no top padding, so it sits directly under the caption, or
                        // at the top of the block when there is no caption.
                        navArgs.credit?.let {
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(start = dimensionResource(R.dimen.sizes8), top = 0.dp, end = dimensionResource(R.dimen.sizes8), bottom = dimensionResource(R.dimen.sizes8)),
                                style = LocalRtlTypography.current.caption.copy(color = RtlTheme.colors.textPrimary),
                            )
                        }
                    }

                }

            }
        }
    }


    /**
     * navigateUp returns to the previous destination; its Boolean result is ignored.
     */
    fun navigateBack() {
        findNavController().navigateUp()
    }
}
