/*
 * Converts the podcast category fragment between JSON and PodcastCategoryFragment. fromJson reads
 * the fields by name in any order and requires id, while toJson writes id and then title.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PodcastCategoryFragmentImpl_ResponseAdapter {
	// PodcastCategoryFragment
	object PodcastCategoryFragment : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment> {
		/**
		 * Index 0 is id and index 1 is title, matching the branches in fromJson.
		 */
		private val RESPONSE_NAMES = listOf("id", "title")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment {
			var id: String? = null
			var title: String? = null
			while (true) {
				val response_name = reader.selectName(RESPONSE_NAMES)
				when(response_name) {
					0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					// title may be JSON null or absent, and either way it stays null, whereas a
					// missing id throws at id!!.
					1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment(
			id = id!!,
			title = title
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment) {
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
			writer.name("title")
			// A null title is still written, as an explicit null value under its name.
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
		}
	}
}
