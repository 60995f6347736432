/*
 * Sends a changed profile to the tracking service and Firebase Analytics and then logs it. The
 * profile's id and type are read from local storage using the given profile id.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.Profile

internal class ProfileObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    suspend operator fun invoke(profileId: String) {
        // A missing id or type becomes an empty string, so both sinks receive "" rather than null.
        val profile = Profile(
            id = impl.localProfileDataSource.readProfileId(profileId = profileId) ?: "",
            type = impl.localProfileDataSource.readProfileType(profileId = profileId) ?: "",
        )

        impl.trackingService.updateProfile(profile = profile)
        impl.firebaseAnalytics.setProfileId(profile.id)
        impl.logger.i(tag, "profile changed: $profile")
    }
}
