/*
 * Converts the magazine article data fragment between Apollo JSON streams and Kotlin objects. The
 * outer adapter handles the single required "content" list and hands each list element to the
 * Content adapter through obj(true).list(). Content reads only "__typename" itself, then rewinds
 * the reader so that three fragment adapters each parse the same JSON object from its start. When
 * writing, Content emits "__typename" and then lets the same three fragment adapters add their
 * fields to the one open JSON object, in the same order used for reading.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object MagazineArticleDataFragmentImpl_ResponseAdapter {
  object MagazineArticleDataFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment> {
    /**
     * The position in this list is the index selectName returns, so 0 stands for "content".
     */
    private val responseNames: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment {
      var _content: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment.Content>? = null
      // The loop ends as soon as selectName returns anything other than 0, which ends the reading
      // of this object.
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) wraps Content in a buffered object adapter, which lets Content.fromJson
          // rewind and read each element more than once.
          0 -> _content = Content.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no "content" field.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment(
          content = _content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment,
    ) {
      writer.name("content")
      // Each element is written by Content.toJson inside its own JSON object.
      Content.obj(true).list().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment.Content> {
    /**
     * Only "__typename" is read by name here; every other field comes from the fragment adapters
     * after a rewind.
     */
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment.Content {
      var __typename: String? = null
      var contentFragment:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment? =
          null
      var recursiveContentFragment:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment? =
          null
      var magazineRecipeContentFragment:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment? =
          null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads the same object again
      reader.rewind()
      contentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader, customScalarAdapters)
      // Without a rewind before each fragment, the next adapter would start where the previous one
      // stopped, at the end of the object, and find none of its fields.
      reader.rewind()
      recursiveContentFragment =
          RecursiveContentFragmentImpl_ResponseAdapter.RecursiveContentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      magazineRecipeContentFragment =
          MagazineRecipeContentFragmentImpl_ResponseAdapter.MagazineRecipeContentFragment.fromJson(reader, customScalarAdapters)
      // The !! on __typename throws when the object had no "__typename" field; the fragment values
      // are stored exactly as their adapters returned them.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment.Content(
          __typename = __typename!!,
          contentFragment = contentFragment,
          recursiveContentFragment = recursiveContentFragment,
          magazineRecipeContentFragment = magazineRecipeContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragment.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapters write no field name of their own, so their fields go straight into
      // the object that "__typename" started.
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
      RecursiveContentFragmentImpl_ResponseAdapter.RecursiveContentFragment.toJson(writer,
          customScalarAdapters, value.recursiveContentFragment)
      MagazineRecipeContentFragmentImpl_ResponseAdapter.MagazineRecipeContentFragment.toJson(writer,
          customScalarAdapters, value.magazineRecipeContentFragment)
    }
  }
}
