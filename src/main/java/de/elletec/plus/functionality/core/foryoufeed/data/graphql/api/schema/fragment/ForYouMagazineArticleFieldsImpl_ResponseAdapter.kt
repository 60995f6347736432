/*
 * Converts the JSON of a magazine article to ForYouMagazineArticleFields and back, with one
 * Adapter object for each nesting level. The article adapter reads its scalar fields itself and
 * passes the "issue" object to Issue. Issue in turn passes "brand" to Brand, which reads
 * __typename and then reads the same object again through
 * ForYouMagazineBrandFragmentImpl_ResponseAdapter. Each fromJson gathers keys into nullable locals
 * in whatever order they arrive and builds the result only after the loop ends. Each toJson writes
 * names in a fixed order and does not open or close the object itself.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ForYouMagazineArticleFieldsImpl_ResponseAdapter {

  /**
   * Neither method opens or closes a JSON object, so the reader or writer must already be inside
   * the article object.
   */
  object ForYouMagazineArticleFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields> {

    /**
     * A name's index here is its branch number in fromJson, so inserting a name shifts every
     * branch after it; for example "readingTimeInMinutes" is index 5 and goes to IntAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "path", "publication", "publicationDate", "readingTimeInMinutes", "articleImage", "preview", "issue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields {
      var _id: String? = null
      var _title: String? = null
      var _path: String? = null
      var _publication: String? = null
      var _publicationDate: String? = null
      var _readingTimeInMinutes: Int? = null
      var _articleImage: String? = null
      var _preview: Boolean? = null
      var _issue: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Issue? = null
      // Reads one key per pass: selectName gives the key's index in RESPONSE_NAMES, and any other
      // result ends the loop, so keys may arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _readingTimeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          // articleImage is the only nullable field, so when it is absent or null it stays null
          // and the build below still succeeds.
          6 -> _articleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Issue so the nested JSON object is opened and closed around
          // Issue.fromJson.
          8 -> _issue = Issue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every other field is asserted with !!, so a response missing any of them, such as "issue",
      // throws NullPointerException here instead of giving a partial object.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields(
        id = _id!!,
        title = _title!!,
        path = _path!!,
        publication = _publication!!,
        publicationDate = _publicationDate!!,
        readingTimeInMinutes = _readingTimeInMinutes!!,
        articleImage = _articleImage,
        preview = _preview!!,
        issue = _issue!!
      )
    }

    /**
     * Writes the nine fields in RESPONSE_NAMES order, and articleImage may be written as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("readingTimeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.readingTimeInMinutes)
      writer.name("articleImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleImage)
      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("issue")
      Issue.obj().toJson(writer, customScalarAdapters, value.issue)
    }
  }

  /**
   * Adapter for the nested issue object, where both title and brand are required.
   */
  object Issue : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Issue> {

    private val RESPONSE_NAMES: List<String> = listOf("title", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Issue {
      var _title: String? = null
      var _brand: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Brand? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the brand object, which Brand.fromJson needs because it rewinds the
          // reader and reads the object twice.
          1 -> _brand = Brand.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Issue(
        title = _title!!,
        brand = _brand!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Issue) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("brand")
      // Writes brand as a nested object whose keys all come from Brand.toJson.
      Brand.obj(true).toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Brand : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Brand> {

    /**
     * Only __typename is listed, so on the first pass id, name and path match nothing and are left
     * for the fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Requires a reader that can rewind, which Issue arranges through obj(true). For
     * {"__typename":"Brand","id":"b1","name":"N","path":"/n"} the first pass keeps "Brand" and the
     * second pass builds the fragment from b1, N and /n.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Brand {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again as the brand fragment
      reader.rewind()
      // Starts again at the first key of the same object and throws inside the fragment adapter if
      // id, name or path is missing.
      val forYouMagazineBrandFragment = ForYouMagazineBrandFragmentImpl_ResponseAdapter.ForYouMagazineBrandFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Brand(
        __typename = __typename!!,
        forYouMagazineBrandFragment = forYouMagazineBrandFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields.Brand) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Puts id, name and path into the same object right after __typename instead of nesting
      // them, which gives the flat shape that fromJson reads back.
      ForYouMagazineBrandFragmentImpl_ResponseAdapter.ForYouMagazineBrandFragment.toJson(writer, customScalarAdapters, value.forYouMagazineBrandFragment)
    }
  }
}
