/*
 * Chooses the profile menu icon stream for the given profile and emits it into the collector;
 * emitAll returns only when the chosen flow completes.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.core.braze.GetBrazeUnreadCardsCountUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.ui.mobile.main.model.ProfileMenuIconState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class ProfileMenuIconTransform(
    private val useCase: GetBrazeUnreadCardsCountUseCase,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ProfileMenuIconState>,
        profile: Profile?,
    ) = collector.emitAll(
        if (profile == null) {
            // With no profile, a single NotLoggedIn state is emitted and the call returns.
            flowOf(ProfileMenuIconState.NotLoggedIn)
        } else {
            // Each unread cards count becomes a LoggedIn state carrying this profile's image id.
            ProfileMenuIconFlow(useCase.execute(), profile)
        },
    )
}
