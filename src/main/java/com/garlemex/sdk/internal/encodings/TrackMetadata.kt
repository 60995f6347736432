/*
 * Models a GraphQL fragment on Track as immutable data classes and converts it to and from
 * Apollo's response reader and writer. Each type keeps a private FIELDS array: its Factory.read
 * pulls values by those indexes, and its marshaller writes them back by the same indexes, so both
 * must change together. Reading recurses from the track into ContributorDisplayNames and its Edge
 * list, and into the optional Album and its optional Cover. Required values are unwrapped with !!,
 * so a missing one makes read throw NullPointerException rather than return a partial object; only
 * album, cover and node may be null.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garlemex.sdk.internal.customtype.ScalarKind

data class TrackMetadata(
    val __typename: String,
    val id: String,
    val title: String,
    val contributorDisplayNames: ContributorDisplayNames,
    val duration: Int,
    val album: Album?
) : GraphqlFragment {
    /**
     * Returns a lambda rather than writing now; the writer runs it later, emitting each field at
     * the FIELDS index that read uses.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@TrackMetadata.__typename)
            // The cast holds because FIELDS[1] is built with forCustomType; writeCustom only
            // accepts that subtype.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@TrackMetadata.id)
            writer.writeString(FIELDS[2], this@TrackMetadata.title)
            writer.writeObject(FIELDS[3], this@TrackMetadata.contributorDisplayNames.marshaller())
            writer.writeInt(FIELDS[4], this@TrackMetadata.duration)
            val responseField = FIELDS[5]
            val album: Album? = this@TrackMetadata.album
            // A null album passes a null marshaller, which writes the field as null; FIELDS marks
            // this field as optional.
            writer.writeObject(responseField, album?.marshaller())
        }
    }

    companion object {
        @JvmField
        val FACTORY: Factory = Factory()

        /**
         * The order here is the contract for every FIELDS[n] lookup below; the fourth argument
         * marks optional fields, and it is true only for album.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forObject(
                "contributorDisplayNames",
                "contributorDisplayNames",
                null,
                false,
                null
            ),
            ResponseField.forInt("duration", "duration", null, false, null),
            ResponseField.forObject("album", "album", null, true, null)
        )

        /**
         * Query text matching FIELDS; the cover urls selection needs a coverPictureRequest
         * variable from the enclosing operation.
         */
        private const val FRAGMENT_DEFINITION: String =
            "fragment TrackMetadata on Track {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  contributorDisplayNames {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node\n" + "    }\n" + "  }\n" + "  duration\n" + "  album {\n" + "    __typename\n" + "    displayTitle\n" + "    cover {\n" + "      __typename\n" + "      urls(pictureRequest: \$coverPictureRequest)\n" + "    }\n" + "  }\n" + "}"
    }

    class Factory {
        fun read(objectReader: ResponseReader): TrackMetadata {
            // Each !! throws NullPointerException if the response lacks a required value.
            val typename: String = objectReader.readString(FIELDS[0])!!
            // The ID value is taken as a String, so the adapter configured for ScalarKind.ID must
            // produce one.
            val id = objectReader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val title: String = objectReader.readString(FIELDS[2])!!
            // Nested objects are read inside the argument list; contributorDisplayNames is
            // required (!!), while album stays null when absent.
            return TrackMetadata(
                typename,
                id,
                title,
                objectReader.readObject(FIELDS[3]) { reader: ResponseReader ->
                    ContributorDisplayNames.FACTORY.read(reader)
                }!!,
                objectReader.readInt(FIELDS[4])!!,
                objectReader.readObject(FIELDS[5]) { reader: ResponseReader ->
                    Album.FACTORY.read(reader)
                }
            )
        }
    }

    /**
     * One contributor entry; node is the only nullable value, matching the true optional flag in
     * its FIELDS.
     */
    data class Edge(
        val __typename: String,
        val node: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@Edge.__typename)
                writer.writeString(FIELDS[1], this@Edge.node)
            }
        }

        companion object {
            @JvmField
            val FACTORY: Factory = Factory()

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("node", "node", null, true, null)
            )
        }

        class Factory {
            fun read(objectReader: ResponseReader): Edge {
                val typename: String = objectReader.readString(FIELDS[0])!!
                // There is no !! here, so a null or missing node yields an Edge with a null node.
                val node: String? = objectReader.readString(FIELDS[1])
                return Edge(typename, node)
            }
        }
    }

    data class ContributorDisplayNames(
        val __typename: String,
        val edges: List<Edge>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@ContributorDisplayNames.__typename)
                // Writes each edge as a nested object through its own marshaller, keeping list
                // order; an empty list writes an empty array.
                writer.writeList(FIELDS[1], this@ContributorDisplayNames.edges) { list: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (list != null) {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            listItemWriter.writeObject(iterator.next().marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            @JvmField
            val FACTORY: Factory = Factory()

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )
        }

        class Factory {
            fun read(objectReader: ResponseReader): ContributorDisplayNames {
                val typename: String = objectReader.readString(FIELDS[0])!!
                // Each item is read as a nested object via Edge.FACTORY, giving a list of nullable
                // Edge values, and !! rejects a missing edges list.
                val edges = objectReader.readList(FIELDS[1]) { listReader: ResponseReader.ListItemReader ->
                    listReader.readObject<Edge> { reader: ResponseReader ->
                        Edge.FACTORY.read(reader)
                    }
                }!!
                // map { it!! } throws on any null element, so the list holds only Edge values; an
                // empty array gives an empty list.
                return ContributorDisplayNames(typename, edges.map { it!! })
            }
        }
    }

    /**
     * Album artwork; urls come from a field whose pictureRequest argument is bound at request
     * time.
     */
    data class Cover(
        val __typename: String,
        val urls: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@Cover.__typename)
                // Writes each url as a plain string item in list order.
                writer.writeList(FIELDS[1], this@Cover.urls) { list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (list != null) {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            listItemWriter.writeString(iterator.next())
                        }
                    }
                }
            }
        }

        companion object {
            @JvmField
            val FACTORY: Factory = Factory()

            /**
             * The arguments map tells Apollo that pictureRequest takes the value of the operation
             * variable coverPictureRequest rather than a literal.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "urls", "urls",
                    mapOf<String, Map<String, String>>(
                        "pictureRequest" to mapOf<String, String>(
                            "kind" to "Variable",
                            "variableName" to "coverPictureRequest"
                        )
                    ), false, null
                )
            )
        }

        class Factory {
            fun read(objectReader: ResponseReader): Cover {
                val typename: String = objectReader.readString(FIELDS[0])!!
                // Reads every url as a string; the list itself is required, so a missing urls
                // field throws.
                val urls = objectReader.readList(FIELDS[1]) { listReader: ResponseReader.ListItemReader ->
                    listReader.readString()
                }!!
                // This is the same null check as for edges: one null url makes read throw.
                return Cover(typename, urls.map { it!! })
            }
        }
    }

    /**
     * Album summary with an optional cover; displayTitle is required.
     */
    data class Album(
        val __typename: String,
        val displayTitle: String,
        val cover: Cover?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this@Album.__typename)
                writer.writeString(FIELDS[1], this@Album.displayTitle)
                val responseField = FIELDS[2]
                val cover: Cover? = this@Album.cover
                // A null cover writes the field as null, mirroring the true optional flag on
                // FIELDS[2].
                writer.writeObject(responseField, cover?.marshaller())
            }
        }

        companion object {
            @JvmField
            val FACTORY: Factory = Factory()

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayTitle", "displayTitle", null, false, null),
                ResponseField.forObject("cover", "cover", null, true, null)
            )
        }

        class Factory {
            fun read(objectReader: ResponseReader): Album {
                val typename: String = objectReader.readString(FIELDS[0])!!
                val displayTitle: String = objectReader.readString(FIELDS[1])!!
                // The cover reader runs only when the cover object is present; otherwise cover is
                // null.
                return Album(
                    typename,
                    displayTitle,
                    objectReader.readObject(FIELDS[2]) { reader: ResponseReader ->
                        Cover.FACTORY.read(reader)
                    }
                )
            }
        }
    }
}
