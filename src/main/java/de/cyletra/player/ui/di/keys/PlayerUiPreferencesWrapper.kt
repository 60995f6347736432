/*
 * Suspend getters and setters for two UI preference flags, plus a flow of the enabled flag.
 */
package de.cyletra.player.ui.di.keys

import kotlinx.coroutines.flow.Flow

interface PlayerUiPreferencesWrapper {
    suspend fun isEnabled(): Boolean

    suspend fun setEnabled(value: Boolean)

    val enabledFlow: Flow<Boolean>

    suspend fun isIntroSkipped(): Boolean

    suspend fun setIntroSkipped(value: Boolean)
}
