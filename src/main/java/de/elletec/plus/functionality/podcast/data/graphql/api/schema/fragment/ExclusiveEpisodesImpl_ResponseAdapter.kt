/*
 * Converts the JSON of the exclusive-episodes fragment to and from its Kotlin data classes, with
 * one adapter object per nested type. ExclusiveEpisodes reads the single top-level field and hands
 * that object to ExclusiveEpisodes1, which reads the page's items list and its PageInfo. Each list
 * entry goes to Item, which keeps __typename and then passes the whole entry to
 * EpisodeImpl_ResponseAdapter.Episode. Every fromJson loops over selectName with its
 * RESPONSE_NAMES, stores the matching field and builds the result once the loop ends, while toJson
 * writes the same fields back, each name before its value.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ExclusiveEpisodesImpl_ResponseAdapter {
	// ExclusiveEpisodes
	object ExclusiveEpisodes : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes> {
		/**
		 * The position of each name in this list is the index selectName returns, so the order
		 * must match the numbered branches in fromJson.
		 */
		private val RESPONSE_NAMES = listOf("exclusiveEpisodes")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes {
			var exclusiveEpisodes: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.ExclusiveEpisodesPage? = null
			// Fields are matched by name, not by position; any result other than 0 ends the loop,
			// and a repeated field overwrites the earlier value.
			while (true) {
				val response_name = reader.selectName(RESPONSE_NAMES)
				when(response_name) {
					0 -> exclusiveEpisodes = ExclusiveEpisodes1.obj().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// If exclusiveEpisodes never appeared, the !! throws a NullPointerException instead of
			// building a partial result.
			return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes(
			exclusiveEpisodes = exclusiveEpisodes!!
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes) {
			writer.name("exclusiveEpisodes")
			ExclusiveEpisodes1.obj().toJson(writer, customScalarAdapters, value.exclusiveEpisodes)
		}
	}
	
	// ExclusiveEpisodes.ExclusiveEpisodesPage
	object ExclusiveEpisodes1 : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.ExclusiveEpisodesPage> {
		private val RESPONSE_NAMES = listOf("items", "pageInfo")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.ExclusiveEpisodesPage {
			var items: List<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.Item?>? = null
			var pageInfo: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.PageInfo? = null
			while (true) {
				val response_name = reader.selectName(RESPONSE_NAMES)
				when(response_name) {
					// Each entry is read through obj(true), a buffered object reader, which is
					// what lets Item call rewind. nullable() keeps null entries, so [{…}, null]
					// gives a two-entry list whose second element is null.
					0 -> items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
					1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// Both fields are required and a missing one throws at its !!, while an empty items
			// array still gives an empty list.
			return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.ExclusiveEpisodesPage(
			items = items!!,
			pageInfo = pageInfo!!
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.ExclusiveEpisodesPage) {
			writer.name("items")
			Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
			writer.name("pageInfo")
			PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
		}
	}
	
	// ExclusiveEpisodes.Item
	object Item : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.Item> {
		private val RESPONSE_NAMES = listOf("__typename")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.Item {
			var __typename: String? = null
			while (true) {
				val response_name = reader.selectName(RESPONSE_NAMES)
				when(response_name) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// Go back to the start of the object so the Episode fragment adapter reads it whole
			reader.rewind()
			// The Episode adapter reads the same object again from its start, so its fields land
			// in episode while __typename is kept apart.
			val episode: Episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)
			return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.Item(
			__typename = __typename!!,
			episode = episode
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.Item) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			// The Episode fields are written with no name of their own, so they join __typename in
			// the same JSON object instead of forming a nested one.
			EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
		}
	}
	
	// ExclusiveEpisodes.PageInfo
	object PageInfo : Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.PageInfo> {
		private val RESPONSE_NAMES = listOf("hasNextPage", "totalCount")
		
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.PageInfo {
			var hasNextPage: Boolean? = null
			var totalCount: Int? = null
			while (true) {
				val response_name = reader.selectName(RESPONSE_NAMES)
				when(response_name) {
					0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
					1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// hasNextPage and totalCount are both required; if either is absent from the page info
			// object, its !! throws.
			return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.PageInfo(
			hasNextPage = hasNextPage!!,
			totalCount = totalCount!!
			)
		}
		
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodes.PageInfo) {
			writer.name("hasNextPage")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
			writer.name("totalCount")
			IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
		}
	}
}
