/*
 * Builds preview lambdas for a continue-listening podcast teaser drawn from a sample episode with
 * progress. Each chain nests three lambdas: the breakpoint lambda supplies an XS value, then runs
 * the surface lambda, which runs the item lambda. The first and second chains have the same
 * content.
 */
package de.elletec.plus.ui.mobile.podcastscommon.compose.continuelistening

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.preview.createPodcastEpisodeWithProgress
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

// Preview content: the item, wrapped in a padded surface, wrapped in an XS breakpoint provider.
internal object ComposableSingletonsPodcastTeaserContinueListeningItemKt {
  /**
   * Progress is fixed at 0.3 and the click handler does nothing, so tapping does nothing in the
   * preview.
   */
  val firstItemPreview: @Composable () -> Unit = {
    val description = createPodcastEpisodeWithProgress()
    PodcastTeaserContinueListeningItemComposable(description = description, isDefault = false,
        progress = 0.3, onProgressClick = { })
  }

  /**
   * The item lambda is passed straight in as the surface content.
   */
  val firstSurfacePreview: @Composable () -> Unit = {
    Surface(modifier = Modifier.padding(16.dp), content = firstItemPreview)
  }

  /**
   * Composables under this provider that read localBreakpoint() get the XS value.
   */
  private val firstBreakpointPreview: @Composable () -> Unit = {
    val breakpoint = LocalBreakpoint(DesignTokenBreakpoint.XS)
    CompositionLocalProvider(localBreakpoint() provides breakpoint, content = firstSurfacePreview)
  }

  /**
   * Same arguments as firstItemPreview.
   */
  val secondItemPreview: @Composable () -> Unit = {
    val description = createPodcastEpisodeWithProgress()
    PodcastTeaserContinueListeningItemComposable(description = description, isDefault = false,
        progress = 0.3, onProgressClick = { })
  }

  /**
   * Pads by 16dp, like firstSurfacePreview.
   */
  val secondSurfacePreview: @Composable () -> Unit = {
    Surface(modifier = Modifier.padding(16.dp), content = secondItemPreview)
  }

  /**
   * Provides XS in the same way as firstBreakpointPreview.
   */
  private val secondBreakpointPreview: @Composable () -> Unit = {
    val breakpoint = LocalBreakpoint(DesignTokenBreakpoint.XS)
    CompositionLocalProvider(localBreakpoint() provides breakpoint, content = secondSurfacePreview)
  }
}
