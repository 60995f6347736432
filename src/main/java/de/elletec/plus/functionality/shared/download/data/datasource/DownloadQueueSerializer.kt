/*
 * Converts a list of rrns to and from a JSON array of their string values using Moshi.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.elletec.plus.entities.common.Rrn
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadQueueSerializer @Inject constructor() {

    private val moshi: Moshi =
        Moshi.Builder().build()

    private var listType: ParameterizedType =
        Types.newParameterizedType(List::class.java, String::class.java)

    private val adapter: JsonAdapter<List<String>> =
        moshi.adapter(listType)

    /**
     * Null, empty, malformed or JSON-null input yields an empty list instead of throwing. For
     * example, null becomes "", which Moshi cannot parse; runCatching turns that failure into null
     * and orEmpty gives [].
     */
    fun deserialize(json: String?): List<Rrn> =
        runCatching { adapter.fromJson(json.orEmpty())?.map { Rrn(it) } }.getOrNull().orEmpty()

    /**
     * Only each rrn's value string is written, so a round trip rebuilds rrns from those strings.
     */
    fun serialize(list: List<Rrn>): String =
        adapter.toJson(list.map { it.value })
}
