/*
 * Writes the query's variables into the JSON sent with the request: the audiobook id as a string
 * and four picture request objects, each passed through the generated input adapter.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetDeezerAudiobookQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter

/**
 * Variables are only ever written, so only the write direction is implemented.
 */
public object GetDeezerAudiobookQuery_VariablesAdapter : Adapter<GetDeezerAudiobookQuery> {
    /**
     * Calling this on a variables payload always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes names and values only, so the caller must open and close the variables object. Each
     * picture request goes through an unbuffered obj() wrapper, and all four are written
     * separately even though they share one input type.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery) {
        writer.name("audiobookId")
        StringAdapter.toJson(writer, customScalarAdapters, value.audiobookId)

        writer.name("teaserPictureRequest")
        DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.teaserPictureRequest)

        writer.name("heroTeaserPictureRequest")
        DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.heroTeaserPictureRequest)

        writer.name("detailPictureRequest")
        DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.detailPictureRequest)

        writer.name("fullscreenPlayerPictureRequest")
        DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fullscreenPlayerPictureRequest)
    }
}
