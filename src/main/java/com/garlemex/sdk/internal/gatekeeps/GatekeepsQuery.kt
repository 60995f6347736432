/*
 * Defines the GetGatekeeps GraphQL query for the Apollo client: given a list of names, it supplies
 * the request document, the variables and the parse logic. It maps the response into a Data
 * holding one Gatekeeps, which holds a list of Gatekeep. A request is built through
 * composeRequestBody, which sends the names variable. A response is read through parse or
 * responseFieldMapper, and both lead through QueryDataMapper into the nested fromReader methods.
 * Each nested class keeps a private fields array whose index order both its fromReader and its
 * marshaller rely on, and these arrays must match the selection set in QUERY_DOCUMENT.
 */
package com.garlemex.sdk.internal.gatekeeps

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
import okio.ByteString

class GatekeepsQuery(
        val names: List<String>
) : Query<GatekeepsQuery.Data, GatekeepsQuery.Data, Operation.Variables> {
    /**
     * Response data is read through this mapper, which starts the nested fromReader chain at Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataMapper()

    /**
     * Delegates to the library's simple response parser; the other three parse overloads all end
     * up here.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GatekeepsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so the BufferedSource overload above can read them.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GatekeepsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough here
     * because the query reads only String and Boolean fields.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GatekeepsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GatekeepsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no automatic persisted query, with the full query document
     * included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Lets the caller choose both flags explicitly; the two overloads above fix them to false and
     * true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String = "GetGatekeepsQuery(names=$names)"

    /**
     * Equality depends only on names, so two queries for the same names in the same order are
     * equal. List equality is order-sensitive.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if (other !is GatekeepsQuery) {
            return false
        }
        if(names != other.names) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = names.hashCode()

    /**
     * Root of the response; gatekeeps is non-null, so a missing value fails inside fromReader
     * instead of producing a Data.
     */
    class Data(
            val gatekeeps: Gatekeeps
    ): Operation.Data {
        // Writes the single gatekeeps object by passing that object's own marshaller to the
        // writer.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(fields[0], gatekeeps.createMarshaller())
        }

        override fun toString(): String = "Data(gatekeeps=$gatekeeps)"

        override fun equals(other: Any?): Boolean {
            if(this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if(gatekeeps != other.gatekeeps) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = gatekeeps.hashCode()

        companion object {
            // The argument map binds this field's names argument to the operation variable called
            // names, which valueMap and the input marshaller supply.
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "gatekeeps",
                            "gatekeeps",
                            mapOf("names" to mapOf("kind" to "Variable", "variableName" to "names")),
                            false,
                            null
                    )
            )
            fun fromReader(reader: ResponseReader): Data {
                // The !! turns a null result into a NullPointerException, which aborts the parse.
                val gatekeeps = reader.readObject(fields[0]) {
                    reader2 -> Gatekeeps.fromReader(reader2)
                }!!
                return Data(gatekeeps)
            }
        }
    }
    class Gatekeeps(
            val typename: String,
            val gatekeeps: List<Gatekeep>
    ) {
        /**
         * Writes __typename first and then the list; each Gatekeep writes its own fields through
         * listItemWriter.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeString(fields[0], typename)
            writer.writeList(fields[1], gatekeeps) {
                gatekeeps, listItemWriter ->
                if (gatekeeps != null) {
                    for(item in gatekeeps) {
                        listItemWriter.writeObject(item.createMarshaller())
                    }
                }
            }
        }

        override fun toString(): String = """Gatekeeps(__typename=$typename, gatekeeps=$gatekeeps)"""

        override fun equals(other: Any?): Boolean {
            if(this === other) {
                return true
            }
            if(other !is Gatekeeps) {
                return false
            }
            if(typename != other.typename) {
                return false
            }
            if(gatekeeps != other.gatekeeps) {
                return false
            }
            return true
        }

        /**
         * Computes typename.hashCode() * 31 + gatekeeps.hashCode(), which covers the same two
         * fields that equals compares; Int arithmetic wraps on overflow.
         */
        override fun hashCode(): Int {
            var h = typename.hashCode()
            h *= 31
            h += gatekeeps.hashCode()
            return h
        }

        companion object {
            /**
             * fromReader and createMarshaller both use index 0 for __typename and index 1 for the
             * list.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList(
                            "gatekeeps",
                            "gatekeeps",
                            null,
                            false,
                            null
                    )
            )
            fun fromReader(reader: ResponseReader): Gatekeeps {
                val typename = reader.readString(fields[0])!!
                // Each list element is read as an object and built by Gatekeep.fromReader. The !!
                // on the list and on each element throws if the list or any entry is null.
                val gatekeeps = reader.readList(fields[1]) {
                    reader2 ->
                    reader2.readObject {
                        reader3 -> Gatekeep.fromReader(reader3)
                    }
                }!!.map { it!! }
                return Gatekeeps(typename, gatekeeps)
            }
        }
    }

    class Gatekeep(
            val typename: String,
            val name: String,
            val isOpen: Boolean
    ) {
        /**
         * Writes the fields in the same order as the fields array: typename, name, isOpen.
         */
        fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeString(fields[0], typename)
            writer.writeString(fields[1], name)
            writer.writeBoolean(fields[2], isOpen)
        }

        override fun toString(): String = "Gatekeep(__typename=$typename, name=$name, isOpen=$isOpen)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Gatekeep) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (isOpen != other.isOpen) {
                return false
            }
            return true
        }

        /**
         * Example: with a typename hash of 1, a name hash of 2 and isOpen true, h = (1 * 31 + 2) *
         * 31 + 1 = 1024; with isOpen false, h is 1023.
         */
        override fun hashCode(): Int {
            var h = typename.hashCode()
            h *= 31
            h += name.hashCode()
            h *= 31
            h += if (isOpen) 1 else 0
            return h
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forBoolean("isOpen", "isOpen", null, false, null)
            )

            /**
             * Reads the three fields in array order; a null for any of them throws at its !!.
             */
            fun fromReader(reader: ResponseReader) : Gatekeep {
                val typename = reader.readString(fields[0])!!
                val name = reader.readString(fields[1])!!
                val isOpen = reader.readBoolean(fields[2])!!
                return Gatekeep(typename, name, isOpen)
            }
        }
    }

    /**
     * Bridges responseFieldMapper to Data.fromReader.
     */
    class QueryDataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data.fromReader(reader)
    }

    /**
     * kotlin.jvm.Transient marks the backing field transient. The object reads names from this
     * query on each call, so it always reflects the constructor argument.
     */
    @Transient
    private  val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, holding the single entry names.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["names"] = names
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes names as a list under the key names, one string per element, in list order.
            return InputFieldMarshaller(
                    { writer ->
                        writer.writeList("names") { writer ->
                            for (item: String? in names) {
                                writer.writeString(item)
                            }
                        }
                    })
        }
    }

    companion object {
        /**
         * A raw string cannot use backslash escapes, so the ${'$'} form inserts a literal dollar
         * sign. trimIndent strips the shared indentation before minifying. The selection set must
         * stay in step with the fields arrays of Data, Gatekeeps and Gatekeep.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query GetGatekeeps(${'$'}names: [String!]!) {
          gatekeeps(names: ${'$'}names) {
            __typename
            gatekeeps {
              __typename
              name
              isOpen
            }
          }
        }
        """.trimIndent()
        )



        /**
         * Returned unchanged by operationId().
         */
        private const val OPERATION_ID: String =
                "84fbea3900b9bb118cef8b37b383d426bf60f1be0c9d8182160db55b70c9437a"

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetGatekeeps"
        }
    }
}
