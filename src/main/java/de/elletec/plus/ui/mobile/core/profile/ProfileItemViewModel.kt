/*
 * Immutable data for one profile entry: its id, type, name, image id, and flags for selection and
 * edit mode.
 */
package de.elletec.plus.ui.mobile.core.profile

import de.elletec.plus.functionality.core.profile.entities.ProfileType

internal data class ProfileItemViewModel(
    val profileId: String,
    val profileType: ProfileType,
    val profileName: String,
    val isSelectedProfile: Boolean,
    val isEditMode: Boolean,
    val imageId: String,
) : ProfileItemBase()
