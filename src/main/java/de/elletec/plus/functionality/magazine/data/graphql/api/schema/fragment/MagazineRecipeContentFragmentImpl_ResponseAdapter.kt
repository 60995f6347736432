/*
 * Converts recipe content between JSON and MagazineRecipeContentFragment in both directions.
 * Parsing the outer object reads __typename and type, then uses __typename to choose which list
 * adapter re-reads the same object after a rewind. Each list's elements go through Child or
 * Child1, which rewind again and pass the whole element to ContentFragment's adapter. Writing
 * follows the same nesting, but every part writes its fields into the caller's current JSON
 * object, so list fields sit beside __typename instead of under a key of their own.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineArticleContentType_ResponseAdapter

object MagazineRecipeContentFragmentImpl_ResponseAdapter {
  object MagazineRecipeContentFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment> {
    /**
     * Only these two keys are read in the first pass; "children" is picked up later by the list
     * adapters after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment {
      var _typename: String? = null
      var type: MagazineArticleContentType? = null
      var onMagazineArticleRecipeIngredientList:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeIngredientList? = null
      var onMagazineArticleRecipeStepList:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeStepList? = null
      // Each matched name stores its value; any other result from selectName ends the loop, so the
      // fields can come in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MagazineArticleContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, because the branches below cannot be chosen without it.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // The match is made on the type name. For example, "MagazineArticleRecipeStepList" fails
        // this check and passes the next one, so only the step list is filled and the ingredient
        // list stays null.
        if (possibleTypes("MagazineArticleRecipeIngredientList").evaluate(
            customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext,
            null)) {
          // The first pass has already moved past the object's fields, so the reader must go back
          // to the start before the list adapter can find "children".
          reader.rewind()
          onMagazineArticleRecipeIngredientList =
              OnMagazineArticleRecipeIngredientList.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("MagazineArticleRecipeStepList").evaluate(
            customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext,
            null)) {
          reader.rewind()
          onMagazineArticleRecipeStepList =
              OnMagazineArticleRecipeStepList.fromJson(reader, customScalarAdapters)
        }

        // A missing "type" field makes the non-null assertion throw, even when __typename was
        // present.
        return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment(
          __typename = _typename,
          type = type!!,
          onMagazineArticleRecipeIngredientList = onMagazineArticleRecipeIngredientList,
          onMagazineArticleRecipeStepList = onMagazineArticleRecipeStepList
        )
      }
    }

    /**
     * This writes no beginObject or endObject, so the caller must already have opened the object.
     * A list part that is null is left out completely rather than written as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      MagazineArticleContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      if (value.onMagazineArticleRecipeIngredientList != null) {
        OnMagazineArticleRecipeIngredientList.toJson(writer, customScalarAdapters, value.onMagazineArticleRecipeIngredientList)
      }
      if (value.onMagazineArticleRecipeStepList != null) {
        OnMagazineArticleRecipeStepList.toJson(writer, customScalarAdapters, value.onMagazineArticleRecipeStepList)
      }
    }
  }

  /**
   * Reads and writes the "children" array of an ingredient list; its only caller is the outer
   * adapter, after a rewind.
   */
  object OnMagazineArticleRecipeIngredientList :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeIngredientList> {
    private val RESPONSE_NAMES: List<String> = listOf("children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeIngredientList {
      var children: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element, so Child.fromJson can rewind inside that element
          // without touching the rest of the stream.
          0 -> children = Child.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "children" never appeared, this throws. An empty array is accepted and gives an empty
      // list.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeIngredientList(
        children = children!!
      )
    }

    /**
     * The same buffered element adapter is used when writing, so each Child is wrapped in its own
     * JSON object inside the array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeIngredientList,
    ) {
      writer.name("children")
      Child.obj(true).list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Same logic as the ingredient-list adapter, but its elements are Child1 values for a step list.
   */
  object OnMagazineArticleRecipeStepList :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeStepList> {
    private val RESPONSE_NAMES: List<String> = listOf("children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeStepList {
      var children: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child1>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering each element is needed here as well, for the rewind in Child1.fromJson.
          0 -> children = Child1.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing "children" field throws here, just as it does in the ingredient-list adapter.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeStepList(
        children = children!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.OnMagazineArticleRecipeStepList,
    ) {
      writer.name("children")
      Child1.obj(true).list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Parses one ingredient-list element in two passes over the same buffered object: first for its
   * __typename, then in full for the ContentFragment adapter.
   */
  object Child :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the element lets ContentFragment's adapter see every field,
      // __typename included.
      reader.rewind()
      val contentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader,
          customScalarAdapters)
      // An element with no __typename fails this assertion, but only after the ContentFragment
      // adapter has already parsed it.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child(
        __typename = _typename!!,
        contentFragment = contentFragment
      )
    }

    /**
     * __typename comes first, and then the ContentFragment adapter adds its fields to the same
     * element object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
    }
  }

  /**
   * Same two-pass approach as Child, used for step-list elements.
   */
  object Child1 :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child1 {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed for the same reason as in Child: the first pass has already used up
      // the element's fields.
      reader.rewind()
      val contentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child1(
        __typename = _typename!!,
        contentFragment = contentFragment
      )
    }

    /**
     * Writes in the same order as Child.toJson: __typename first, then the ContentFragment fields
     * in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineRecipeContentFragment.Child1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
    }
  }
}
