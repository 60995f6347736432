package de.elletec.plus.ui.common.utils
import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType

class ProfileHelper @Inject constructor() {
    /**
     * Never yields DEFAULT.
     */
    fun getProfileType(isKidsProfileSelected: Boolean): ProfileType {
        return when (isKidsProfileSelected) {
            true -> ProfileType.KID
            false -> ProfileType.OTHER
        }
    }

    /**
     * Always false when maxProfiles is 1 or less. With maxProfiles 4, three existing profiles give
     * true and four give false.
     */
    fun canAddProfile(profiles: Int, maxProfiles: Int): Boolean {
        return !(maxProfiles <= 1 || profiles >= maxProfiles)
    }

    /**
     * A null selected profile counts as not DEFAULT, so two or more profiles with none selected
     * give true.
     */
    fun hasSwitchableProfile(profiles: List<Profile>, selectedProfile: Profile?): Boolean =
            (profiles.size > 1
                    && selectedProfile?.type != ProfileType.DEFAULT)

    /**
     * Check if the profile name is valid.
     * @param name The name to be checked.
     * @return true if the name is valid, false otherwise.
     */
    fun isValidProfileName(name: String): Boolean {
        // Only length is checked and whitespace counts, so three spaces pass.
        return name.length >= 3
    }
}
