/*
 * Turns the selected-profile stream into a bare refresh signal: each profile is reduced to its id
 * (null when none is selected), repeated ids are dropped, and every remaining change is emitted as
 * Unit.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Singleton
class ShouldRefreshUseCase @Inject constructor(private val getSelectedProfileUseCase: GetSelectedProfileUseCase) {
    // Emits once per change of the selected profile's id.
    fun observeProfileChanges(): Flow<Unit> = getSelectedProfileUseCase.getSelectedProfile()
        .map { it?.id }
        .distinctUntilChanged()
        .map { Unit }
}
