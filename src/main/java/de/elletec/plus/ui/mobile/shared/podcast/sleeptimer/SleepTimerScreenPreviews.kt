package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer

import androidx.compose.runtime.Composable

// Sample content with an active sleep timer and a fixed remaining time
private val lambdaSleepTimer1 = @Composable {
    // The fourth argument is the active flag.
    bottomSheet({ }, { }, { }, true, { 890 })
}

// Sample content with an inactive sleep timer
private val lambdaSleepTimerInactive = @Composable {
    // Differs from the active sample only in that flag.
    bottomSheet({ }, { }, { }, false, { 890 })
}
