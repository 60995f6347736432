/*
 * Room type converters that store WatchFormatType as the text of its enum name and read it back.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.TypeConverter

import de.elletec.plus.entities.videodetails.WatchFormatType

class OfflineFormatDataEntityConverters {
    @TypeConverter
    fun formatTypeToName(contentType: WatchFormatType): String {
        return contentType.name
    }

    @TypeConverter
    fun nameToFormatType(enumName: String): WatchFormatType {
        // valueOf throws IllegalArgumentException when no constant has this name, and that case
        // yields UNKNOWN.
        return try {
            WatchFormatType.valueOf(enumName)
        } catch (e: IllegalArgumentException) {
            WatchFormatType.UNKNOWN
        }
    }
}
