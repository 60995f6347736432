package de.elletec.plus.framework.ds.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for a list of nullable strings (cover URLs), stored as a JSON array.
 */
class ListOfNullableStringsConverter {

    private val gson = Gson()

    fun fromList(list: List<String?>): String = gson.toJson(list)

    fun toList(value: String): List<String?> =
        gson.fromJson(value, object : TypeToken<List<String?>>() {}.type) ?: emptyList()
}
