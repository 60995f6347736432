/*
 * Reads and writes a GraphQL track fragment, which holds a type name, an ID and an optional media
 * object, through Apollo's reader and marshaller interfaces. Each level has a companion invoke
 * that reads fields by position in its RESPONSE_FIELDS array, and a marshaller that writes them
 * back at the same positions. Media and its Fragments share one reader. Media reads its type name,
 * then Fragments reads the nested FullRightsTrackMediaFields fragment from that same object.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind

data class MinimalQueuableTrackFields(
  val __typename: String,
  val id: String,
  val media: Media?
) : GraphqlFragment {
  /**
   * Writes in the same index order that invoke reads. A null media gives writeObject a null
   * marshaller, so the field is written as null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MinimalQueuableTrackFields.__typename)
    // The cast holds because index 1 is built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@MinimalQueuableTrackFields.id)
    writer.writeObject(RESPONSE_FIELDS[2], this@MinimalQueuableTrackFields.media?.marshaller())
  }

  override fun toString(): String =
    "MinimalQueuableTrackFields(__typename=$__typename, id=$id, media=$media)"

  data class Media(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Media.__typename)
      // Fragment fields go into this same writer, so they sit beside __typename inside the media
      // object rather than under a key of their own.
      this@Media.fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "Media(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val fullRightsTrackMediaFields: FullRightsTrackMediaFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.fullRightsTrackMediaFields.marshaller())
      }

      override fun toString(): String =
        "Fragments(fullRightsTrackMediaFields=$fullRightsTrackMediaFields)"

      companion object {
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null result from readFragment into a NullPointerException instead of a
          // Fragments with no media fields.
          val fullRightsTrackMediaFields = reader.readFragment(FRAGMENT_DEFINITIONS[0]) {
            t0: ResponseReader ->
              FullRightsTrackMediaFields.fromResponse(t0)
          }!!
          return Fragments(
              fullRightsTrackMediaFields = fullRightsTrackMediaFields)
        }

        private val FRAGMENT_DEFINITIONS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Media {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This uses the same reader as __typename because the fragment fields lie flat in the
        // media object.
        val fragments = Fragments.invoke(reader)
        return Media(
            __typename = __typename,
            fragments = fragments)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): MinimalQueuableTrackFields {
      // Type name and ID are required here (!!), while media is declared nullable in
      // RESPONSE_FIELDS and may stay null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val media = reader.readObject(RESPONSE_FIELDS[2]) { t: ResponseReader ->
        MinimalQueuableTrackFields.Media.invoke(t)
      }

      return MinimalQueuableTrackFields(
          __typename = __typename,
          id = id,
          media = media)
    }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null),
      ResponseField.forObject("media", "media", null, true, null)
    )

    /**
     * This is the GraphQL text of this fragment, and RESPONSE_FIELDS follows its top-level
     * selection in order.
     */
    private const val FRAGMENT_DEFINITION: String = "fragment MinimalQueuableTrackFields on Track {\n"+
        "  __typename\n"+
        "  id\n"+
        "  media {\n"+
        "    __typename\n"+
        "    ...FullRightsTrackMediaFields\n"+
        "  }\n"+
        "}"
  }
}
