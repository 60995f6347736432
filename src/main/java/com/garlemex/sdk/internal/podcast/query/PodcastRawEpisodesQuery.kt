/*
 * Defines one GraphQL query that fetches a podcast by its podcastId, with its raw episode IDs and
 * its ad and subscription availability. The query class builds request bodies from a minified
 * query document and a single podcastId variable. It parses responses through a mapper that calls
 * the nested data factories. The root data holds an optional Podcast, which holds a Rights object,
 * which holds Ads and Sub. Each nested type keeps a private FIELDS array shared by its reader
 * factory and its marshaller, so both must index it the same way.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind
import okio.ByteString

/**
 * podcastId is the query's only input; it feeds both the variables object and equality.
 */
class PodcastRawEpisodesQuery(
        val podcastId: String
) : Query<PodcastRawEpisodesQuery.PodcastQueryData, PodcastRawEpisodesQuery.PodcastQueryData, Operation.Variables> {


    /**
     * Every instance returns the same identifier, whatever its podcastId, because the value is
     * fixed for the operation and not for its inputs.
     */
    override fun operationId(): String = { "9015045bd1c01e8618680621176fea5250e1585ce74c2dca4dd0af538f07fac8" }()

    /**
     * The library parser reads the JSON, then uses responseFieldMapper to turn the data object
     * into a PodcastQueryData.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastRawEpisodesQuery.PodcastQueryData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a Buffer so that the BufferedSource overload does the work.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastRawEpisodesQuery.PodcastQueryData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PodcastRawEpisodesQuery.PodcastQueryData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PodcastRawEpisodesQuery.PodcastQueryData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so this body carries the full
     * query document and not just the operation identifier.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The operation's data type and its wrapped type are the same class, so the data passes
     * through unchanged.
     */
    override fun wrapData(data: PodcastQueryData?): PodcastQueryData? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Each call makes a new mapper; it holds no state and only forwards to
     * PodcastQueryData.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<PodcastQueryData> = PodcastDataMapper()

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call builds a new map with one entry, so callers can't change the query's state
        // through it.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["podcastId"] = this@PodcastRawEpisodesQuery.podcastId
        }

        // The value is written as a plain string, matching the String! type that the document
        // declares for the podcastId variable.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("podcastId", this@PodcastRawEpisodesQuery.podcastId)
        }
    }

    override fun name(): OperationName = OPERATION_NAME


    /**
     * Two queries are equal when they share a podcastId; hashCode uses the same property, so equal
     * queries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodcastRawEpisodesQuery) return false
        if (podcastId != other.podcastId) return false
        return true
    }

    override fun hashCode(): Int {
        return podcastId.hashCode()
    }

    override fun toString(): String = "GetPodcastRawEpisodesAndRightsQuery(podcastId=$podcastId)"

    companion object {
        /**
         * The document is minified once, when the companion object is first used. Every selected
         * object asks for __typename so that the readers below can fill their non-null __typename
         * properties.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetPodcastRawEpisodesAndRights(${'$'}podcastId: String!) {\n" + "  podcast(podcastId: ${'$'}podcastId) {\n" + "    __typename\n" + "    rawEpisodes\n" + "    rights {\n" + "      __typename\n" + "      ads {\n" + "        __typename\n" + "        available\n" + "      }\n" + "      sub {\n" + "        __typename\n" + "        available\n" + "      }\n" + "    }\n" + "  }\n" + "}")
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPodcastRawEpisodesAndRights"
        }
    }



    /**
     * podcast is nullable because its field is declared optional, so a response with "podcast":
     * null yields PodcastQueryData(podcast = null).
     */
    data class PodcastQueryData(
            val podcast: Podcast?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(`FIELDS`[0], podcast?.marshaller())
        }

        companion object {
            /**
             * The arguments map points at the variable by name rather than holding a value, so the
             * library resolves podcastId from the operation's variables. The true marks the field
             * as optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("podcast", "podcast",
                            mapOf("podcastId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "podcastId"
                            )),
                            true,
                            null)
            )

            /**
             * readObject calls the Podcast factory only for a non-null object; a null podcast
             * passes through as null.
             */
            operator fun invoke(reader: ResponseReader): PodcastQueryData = reader.run {

                val podcast = readObject<Podcast>(`FIELDS`[0]) { reader ->
                    Podcast.invoke(reader)
                }

                PodcastQueryData(
                        podcast = podcast
                )
            }
        }



    }

    data class Rights(
            val __typename: String,
            val ads: Ads,
            val sub: Sub
    ) {
        /**
         * The write order and indices must match FIELDS: 0 is __typename, 1 is ads, 2 is sub.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(`FIELDS`[0], __typename)
            writer.writeObject(`FIELDS`[1],
                    ads.marshaller()
            )
            writer.writeObject(`FIELDS`[2],
                    sub.marshaller()
            )

        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("ads", "ads", null, false, null),
                    ResponseField.forObject("sub", "sub", null, false, null)
            )

            /**
             * Every field here is declared non-optional, so the !! turns a missing or null value
             * into a NullPointerException instead of a partial Rights.
             */
            operator fun invoke(reader: ResponseReader): Rights = reader.run {
                Rights(
                        readString(`FIELDS`[0])!!,
                        readObject<Ads>(`FIELDS`[1]) { reader ->
                            Ads.invoke(reader)
                        }!!,
                        readObject<Sub>(`FIELDS`[2]) { reader ->
                            Sub.invoke(reader)
                        }!!

                )
            }
        }
    }

    /**
     * Ads and Sub share the same shape but stay separate types, because each maps its own
     * selection set.
     */
    data class Ads(
            val __typename: String,
            val available: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(`FIELDS`[0], __typename)
            writer.writeBoolean(`FIELDS`[1], available)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("available", "available", null, false, null)
            )

            /**
             * readBoolean returns a nullable Boolean, and !! rejects a null available flag.
             */
            operator fun invoke(reader: ResponseReader): Ads = reader.run {
                Ads(
                        readString(`FIELDS`[0])!!,
                        readBoolean(`FIELDS`[1])!!
                )
            }
        }
    }

    /**
     * Sub mirrors Ads: available tells whether the subscription right exists for this podcast.
     */
    data class Sub(
            val __typename: String,
            val available: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(`FIELDS`[0], __typename)
            writer.writeBoolean(`FIELDS`[1], available)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("available", "available", null, false, null)
            )

            /**
             * The reader and marshaller both index FIELDS as 0 for __typename and 1 for available.
             */
            operator fun invoke(reader: ResponseReader): Sub = reader.run {
                Sub(
                        readString(`FIELDS`[0])!!,
                        readBoolean(`FIELDS`[1])!!
                )
            }
        }
    }
    data class Podcast(
            val __typename: String,
            /**
             * The list of raw episodes IDs related to the podcast
             */
            val rawEpisodes: List<String>,
            /**
             * Rights related to the podcast
             */
            val rights: Rights
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(`FIELDS`[0], __typename)
            // Each ID is written as the custom ID scalar, mirroring the readCustomType call used
            // when reading.
            writer.writeList(`FIELDS`[1], rawEpisodes) { value: List<String>?, listItemWriter ->
                value?.forEach { value: String ->
                    listItemWriter.writeCustom(ScalarKind.ID, value)
                }
            }
            writer.writeObject(`FIELDS`[2],
                    rights.marshaller()
            )

        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("rawEpisodes", "rawEpisodes", null, false, null),
                    ResponseField.forObject("rights", "rights", null, false, null)
            )

            /**
             * The properties are built in the order __typename, rawEpisodes, rights, matching both
             * the constructor and FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Podcast = reader.run {

                Podcast(
                        readString(`FIELDS`[0])!!,
                        readList<String>(`FIELDS`[1]) { listItemReader ->
                            listItemReader.readCustomType<String>(ScalarKind.ID)
                        }!!.map { it!! },
                        readObject<Rights>(`FIELDS`[2]) { reader ->
                            Rights.invoke(reader)
                        }!!
                )
            }
        }
    }
}
