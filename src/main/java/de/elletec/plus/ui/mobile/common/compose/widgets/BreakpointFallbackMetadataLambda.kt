package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

// Provides the breakpoint resolved from the current context to the content.
internal val BreakpointFallbackMetadataLambda: @Composable () -> Unit = {
  CompositionLocalProvider(
      localBreakpoint provides resolveBreakpoint(LocalContext.current),
      content = ComposableSingletonsRtlMetadataTextKt.fallbackMetadataLambda
  )
}
