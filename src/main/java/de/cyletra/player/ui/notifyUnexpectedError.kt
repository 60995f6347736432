package de.cyletra.player.ui

import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

internal suspend fun notifyUnexpectedError(
  listener: UnexpectedErrorListener,
  reasons: UnexpectedErrorListener.UnexpectedErrorListenerReasons,
  builder: PlayerVideoBuilder,
) {
  // Anything thrown by the listener is reported instead of being propagated
  try {
    listener.onUnexpectedError(reasons)
  } catch (exception: Throwable) {
    // Only the listener call is guarded; an exception thrown by report itself still propagates to
    // the caller.
    builder.errorReportingProvider.report(exception)
  }
}
