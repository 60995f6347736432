package de.elletec.plus.functionality.core.braze

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ShowPushPrimerUseCase @Inject constructor(
    private val repository: SettingsRepository,
) {
    /**
     * The push primer is offered from the second app start on, not on the very first one. The
     * screen still checks the notification permission itself.
     */
    fun execute(): Flow<Boolean> =
        repository.analyticsPreference.values.map { appStartCount -> appStartCount >= MIN_APP_STARTS }.distinctUntilChanged()

    private companion object {
        const val MIN_APP_STARTS = 2
    }
}
