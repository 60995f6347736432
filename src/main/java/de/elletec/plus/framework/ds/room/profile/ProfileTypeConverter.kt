/*
 * Converts ProfileType to its enum constant name for storage and back; fromName throws
 * IllegalArgumentException on unknown text.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.TypeConverter
import de.elletec.plus.functionality.core.profile.entities.ProfileType

class ProfileTypeConverter {
    @TypeConverter
    fun toName(value: ProfileType): String = value.name

    @TypeConverter
    fun fromName(value: String): ProfileType = ProfileType.valueOf(value)
}
