package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.ui.mobile.main.model.ProfileMenuIconState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each unread count from source to a LoggedIn state holding this profile's image id.
 */
internal class ProfileMenuIconFlow(
    private val source: Flow<Int>,
    private val profile: Profile,
) : Flow<ProfileMenuIconState.LoggedIn> {
    override suspend fun collect(collector: FlowCollector<ProfileMenuIconState.LoggedIn>) =
        source.collect(ProfileMenuIconCollector(collector, profile))
}
