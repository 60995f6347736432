package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.ui.mobile.main.model.ProfileMenuIconState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileMenuIconCollector(
    private val collector: FlowCollector<ProfileMenuIconState.LoggedIn>,
    private val profile: Profile,
) : FlowCollector<Int> {
    /**
     * The image id is read from the profile on every emit; the count passes through unchanged.
     */
    override suspend fun emit(value: Int) =
        collector.emit(ProfileMenuIconState.LoggedIn(profile.imageId, value))
}
