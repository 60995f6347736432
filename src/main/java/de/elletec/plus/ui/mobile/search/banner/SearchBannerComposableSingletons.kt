/*
 * Holds three fixed composable lambdas, each drawing a SearchBanner with an empty click handler
 * inside a fixed-size Box, so the banner variants can be shown at set sizes.
 */
package de.elletec.plus.ui.mobile.search.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.search.SearchBannerType

internal object SearchBannerComposableSingletons {
  internal val composableLambda1: @Composable () -> Unit = @Composable {
    Box(Modifier.width(654.dp).height(240.dp)) {
      SearchBanner(onClick = {},
          variant = SearchBannerType.KIDS)
    }
  }

  internal val composableLambda2: @Composable () -> Unit = @Composable {
    Box(Modifier.width(654.dp).height(240.dp)) {
      SearchBanner(onClick = {},
          variant = SearchBannerType.SOCCER)
    }
  }

  internal val composableLambda3: @Composable () -> Unit = @Composable {
    // Same KIDS variant as the first lambda, but in a wide 1238 by 80 dp box instead of 654 by 240
    // dp.
    Box(Modifier.width(1238.dp).height(80.dp)) {
      SearchBanner(onClick = {},
          variant = SearchBannerType.KIDS)
    }
  }
}
