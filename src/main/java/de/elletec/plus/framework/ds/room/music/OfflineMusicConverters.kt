package de.elletec.plus.framework.ds.room.music

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters of the offline music and re-access tables: lists stored as JSON arrays.
 */
class OfflineMusicConverters {

    val gson = Gson()

    fun <T> fromList(list: List<T>): String = gson.toJson(list)

    inline fun <reified T> toList(value: String): List<T> =
        gson.fromJson(value, TypeToken.getParameterized(List::class.java, T::class.java).type) ?: emptyList()

    fun convertQueueToString(queue: List<String>): String = gson.toJson(queue)

    fun convertStringToQueue(value: String): MutableList<String> =
        gson.fromJson(value, object : TypeToken<MutableList<String>>() {}.type) ?: mutableListOf()
}
