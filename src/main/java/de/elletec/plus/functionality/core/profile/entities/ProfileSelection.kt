/*
 * Holds the profile list and the selected profile, which is null when none is selected; both
 * fields are mutable.
 */
package de.elletec.plus.functionality.core.profile.entities

data class ProfileSelection(
    var profiles: List<Profile>,
    var selected: Profile?,
)
