/*
 * Room entity for one stored profile, keyed by id; all seven columns are non-null, and type is
 * kept as text through ProfileTypeConverter.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.elletec.plus.functionality.core.profile.entities.ProfileType

@Entity
data class ProfileDB(
    @PrimaryKey
    val id: String,
    val accountId: String,
    val imageId: String,
    val token: String,
    val name: String,
    val personalizationId: String,
    val type: ProfileType
)
