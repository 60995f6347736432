package de.cyletra.player.ui

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.core.component.get

// Resolved from the component's own scope, or from the root scope otherwise.
internal val PlayerFragment.errorReportingProvider: PlayerErrorReportingProvider
        get() = get()
