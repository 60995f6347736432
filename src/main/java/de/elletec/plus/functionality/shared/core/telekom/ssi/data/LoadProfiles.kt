package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent

/**
 * Returns the [LoadEvent.Result] of the profiles flow
 */
internal suspend fun TelekomSsiStateManagerImpl.loadProfiles(): LoadEvent.Result<List<Profile>> =
	profilesRepository.profilesFlow().result()
