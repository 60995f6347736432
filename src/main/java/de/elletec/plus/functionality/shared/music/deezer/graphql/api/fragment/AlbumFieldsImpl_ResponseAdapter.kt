/*
 * Converts the JSON of the AlbumFields fragment to and from its Kotlin data classes. Each fromJson
 * reads the known names of one object into local variables and then builds the result. A required
 * field that never appeared makes it fail with a NullPointerException. Nested fragments are read
 * by rewinding the reader and passing the same object to another adapter, so AlbumPicture and
 * MinimalArtistFields take their fields from the object already scanned. Node reads __typename
 * first and fills the Artist branch only when that type matches, and each toJson writes its own
 * fields followed by the nested fragment's fields into the same object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ContributorRoles
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.AlbumType_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.ContributorRoles_ResponseAdapter

/**
 * Holds one adapter per generated class, and the adapters call each other by name: AlbumFields
 * leads to Contributors, Contributors to Edge, Edge to Node, and Node to OnArtist.
 */
object AlbumFieldsImpl_ResponseAdapter {
    // Fragment Adapter: AlbumFields
	object AlbumFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields> {
		/**
		 * The position of each name here is the number selectName returns, so it must match the
		 * branches in fromJson; inserting a name without renumbering would store values in the
		 * wrong variables.
		 */
		private val RESPONSE_NAMES: List<String> = listOf(
					"__typename",
					"id",
					"displayTitle",
					"type",
					"label",
					"producerLine",
					"duration",
					"contributors",
					"releaseDate",
					"fansCount",
					"tracksCount",
					"rawTracks",
					"isTakenDown",
					"windowing",
					"isFavorite"
				)
			
        /**
         * Expects the reader to be inside the album object already, since it never calls
         * beginObject. Names may arrive in any order; each match stores its value, and the loop
         * ends on the first result that is not an index of RESPONSE_NAMES.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields {
            // Every field starts as null so that a missing key can be detected. Required ones go
            // through !! below, while label, producerLine, releaseDate, windowing and isFavorite
            // may stay null.
            var typename: String? = null
            var id: String? = null
            var displayTitle: String? = null
            var type: AlbumType? = null
            var label: String? = null
            var producerLine: String? = null
            var duration: Int? = null
            var contributors: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Contributors? = null
            // Typed Any? because NullableAnyAdapter hands back the untyped JSON value rather than
            // converting it to a date type.
            var releaseDate: Any? = null
            var fansCount: Int? = null
            var tracksCount: Int? = null
            var rawTracks: List<String>? = null
            var isTakenDown: Boolean? = null
            var windowing: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Windowing? = null
            var isFavorite: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> displayTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> type = AlbumType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> producerLine = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj() makes the Contributors adapter open and close the nested JSON object
                    // around its own field reading.
                    7 -> contributors = Contributors.obj().fromJson(reader, customScalarAdapters)
                    8 -> releaseDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    9 -> fansCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    11 -> rawTracks = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    12 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into null before obj() would try to open an
                    // object, so a null windowing is accepted.
                    13 -> windowing = Windowing.obj().nullable().fromJson(reader, customScalarAdapters)
                    14 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The loop has consumed the album object, so the reader is moved back to the start of
            // that object. AlbumPicture then picks its own fields, such as cover, from the same
            // JSON; without the rewind it would find no names left to read.
            reader.rewind()
            val albumPicture = AlbumPictureImpl_ResponseAdapter.AlbumPicture.fromJson(reader, customScalarAdapters)

            // A required field that was absent fails here with a NullPointerException from !!. For
            // example, JSON lacking duration stops the whole album from being built, even if every
            // other field is present.
            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields(
                __typename = typename!!,
                id = id!!,
                displayTitle = displayTitle!!,
                type = type!!,
                label = label,
                producerLine = producerLine,
                duration = duration!!,
                contributors = contributors!!,
                releaseDate = releaseDate,
                fansCount = fansCount!!,
                tracksCount = tracksCount!!,
                rawTracks = rawTracks!!,
                isTakenDown = isTakenDown!!,
                windowing = windowing,
                isFavorite = isFavorite,
                albumPicture = albumPicture
            )
        }

        /**
         * Writes names and values only and never opens an object, so the caller must already have
         * begun it. The field order follows RESPONSE_NAMES.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayTitle)
            writer.name("type")
            AlbumType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("producerLine")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.producerLine)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("contributors")
            Contributors.obj().toJson(writer, customScalarAdapters, value.contributors)
            writer.name("releaseDate")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
            writer.name("fansCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.fansCount)
            writer.name("tracksCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
            writer.name("rawTracks")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.rawTracks)
            writer.name("isTakenDown")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
            writer.name("windowing")
            Windowing.obj().nullable().toJson(writer, customScalarAdapters, value.windowing)
            writer.name("isFavorite")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
            // The picture fragment is written without a name of its own, so its fields land in the
            // same JSON object, matching how fromJson reads them after the rewind.
            AlbumPictureImpl_ResponseAdapter.AlbumPicture.toJson(writer, customScalarAdapters, value.albumPicture)
        }
    }

    /**
     * Reads the contributors object, whose only field, edges, is required.
     */
    object Contributors : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Contributors> {
        private val RESPONSE_NAMES: List<String> = listOf(
                    "edges"
                )
            
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Contributors {
            var edges: List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Edge>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // edges is read as a JSON array whose elements are each an Edge object. The
                    // adapter chain has no nullable(), so neither the array nor its elements are
                    // expected to be null.
                    0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Contributors(
                edges = edges!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Contributors
        ) {
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /**
     * Pairs a contributor's roles with the contributor node; both fields are required and checked
     * with !! when the Edge is built.
     */
    object Edge : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Edge> {
        private val RESPONSE_NAMES: List<String> = listOf(
                    "roles",
                    "node"
                )
            
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Edge {
            var roles: List<ContributorRoles>? = null
            var node: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Node? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> roles = ContributorRoles_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the node object so that Node.fromJson can rewind it after
                    // reading __typename.
                    1 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Edge(
                roles = roles!!,
                node = node!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Edge
        ) {
            writer.name("roles")
            ContributorRoles_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Reads a contributor whose concrete type is known only from __typename. The type name is read
     * first, and the Artist branch is then parsed from the same buffered object if it applies.
     */
    object Node : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Node> {
        private val RESPONSE_NAMES: List<String> = listOf(
                    "__typename"
                )
            
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Node {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws an IllegalStateException with this message when the object has no __typename,
            // since the branch choice below depends on it.
            check(__typename != null) { "__typename was not found" }

            var onArtist: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.OnArtist? = null
            // Evaluates the type condition against the type name read above. For __typename
            // "Artist", onArtist is filled; for any other value it stays null and the node keeps
            // only its type name.
            if (
                possibleTypes(
                    "Artist"
                ).evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
                )
            ) {
                // Returns to the start of the node object, because the loop above consumed it and
                // OnArtist reads __typename again.
                reader.rewind()
                onArtist = OnArtist.fromJson(reader, customScalarAdapters)
            }

            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Node(
                __typename = __typename,
                onArtist = onArtist
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Node
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Copied to a local so the null check smart-casts it. When it is null only __typename
            // is written, which matches how a non-Artist node is read.
            val onArtist = value.onArtist
            if (onArtist != null) {
                OnArtist.toJson(writer, customScalarAdapters, onArtist)
            }
        }
    }

    /**
     * Reads the Artist branch of a node: its __typename plus the MinimalArtistFields fragment,
     * both taken from the same object.
     */
    object OnArtist : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.OnArtist> {
        private val RESPONSE_NAMES: List<String> = listOf(
                    "__typename"
                )
            
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.OnArtist {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Rewinds again so that MinimalArtistFields sees the whole node object rather than the
            // position after __typename.
            reader.rewind()
            val minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)

            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.OnArtist(
                __typename = __typename!!,
                minimalArtistFields = minimalArtistFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.OnArtist
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
        }
    }

    /**
     * Reads the availability object. hasStreamableContent and releaseDateSub are required, while
     * releaseDateFree may be null.
     */
    object Windowing : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Windowing> {
        private val RESPONSE_NAMES: List<String> = listOf(
                    "hasStreamableContent",
                    "releaseDateSub",
                    "releaseDateFree"
                )
            
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Windowing {
            var hasStreamableContent: Boolean? = null
            var releaseDateSub: Any? = null
            var releaseDateFree: Any? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasStreamableContent = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Read with AnyAdapter rather than NullableAnyAdapter because the field is
                    // required; the result is the untyped JSON value.
                    1 -> releaseDateSub = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> releaseDateFree = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Windowing(
                hasStreamableContent = hasStreamableContent!!,
                releaseDateSub = releaseDateSub!!,
                releaseDateFree = releaseDateFree
            )
        }

        /**
         * Writes the three fields in RESPONSE_NAMES order into an object the caller has already
         * opened.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields.Windowing
        ) {
            writer.name("hasStreamableContent")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasStreamableContent)
            writer.name("releaseDateSub")
            AnyAdapter.toJson(writer, customScalarAdapters, value.releaseDateSub)
            writer.name("releaseDateFree")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.releaseDateFree)
        }
    }
}
