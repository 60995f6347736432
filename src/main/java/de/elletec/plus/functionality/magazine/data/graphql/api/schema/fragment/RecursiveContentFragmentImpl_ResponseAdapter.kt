/*
 * Converts the recursive content fragment between Apollo JSON readers and writers and the data
 * classes, with one Adapter object per class. The top-level adapter reads __typename and type,
 * then rewinds the same object once for each inline fragment whose type condition matches
 * __typename, and hands it to OnMagazineArticleBox, OnMagazineArticleList or
 * OnMagazineArticleRecipe. Those read a children array, and each child adapter rewinds its element
 * to parse the nested ContentFragment (and, for recipes, MagazineRecipeContentFragment) from the
 * same JSON object. Rewinding depends on the reader holding the whole object, which obj(true)
 * provides for list elements. toJson writes fields into an object the caller has opened, in the
 * same order.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineArticleContentType_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Each nested object is named after the class it converts, so RecursiveContentFragment here is the
 * adapter and not the data class, which is why the data classes are referred to by their full
 * package name.
 */
object RecursiveContentFragmentImpl_ResponseAdapter {
  object RecursiveContentFragment : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment> {
    /**
     * The read loop matches only these two keys; children is left for the inline-fragment adapters
     * after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "type",
    )

    /**
     * Reads the fixed fields first, then fills each holder whose type condition matches
     * __typename; for __typename MagazineArticleList only onMagazineArticleList is set and the
     * other two stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment {
      var typename: String? = null
      var type: MagazineArticleContentType? = null
      var onMagazineArticleBox: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleBox? = null
      var onMagazineArticleList: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleList? = null
      var onMagazineArticleRecipe: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleRecipe? = null
      // selectName gives the index in RESPONSE_NAMES, 0 for __typename and 1 for type; any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = MagazineArticleContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, because no type condition below
      // can be evaluated without it.
      check(typename != null) {
        "__typename was not found"
      }
      // Inline fragments are read again from the same object, depending on __typename
      if (possibleTypes("MagazineArticleBox").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of the current object so the box adapter can find its
        // children field; without it, reading would continue from wherever the loop above stopped.
        reader.rewind()
        onMagazineArticleBox = OnMagazineArticleBox.fromJson(reader, customScalarAdapters)
      }
      // These checks are separate ifs, not else-if, so each holder is decided only by its own type
      // condition.
      if (possibleTypes("MagazineArticleList").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleList = OnMagazineArticleList.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleRecipe").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleRecipe = OnMagazineArticleRecipe.fromJson(reader, customScalarAdapters)
      }
      // type!! throws NullPointerException when the response had no type field; holders whose
      // condition did not match pass through as null.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment(
          __typename = typename,
          type = type!!,
          onMagazineArticleBox = onMagazineArticleBox,
          onMagazineArticleList = onMagazineArticleList,
          onMagazineArticleRecipe = onMagazineArticleRecipe
      )
    }

    /**
     * Writes into an object the caller has already begun: the two fixed fields, then the fields of
     * each non-null holder, in the same order fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      MagazineArticleContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      if (value.onMagazineArticleBox != null) {
        OnMagazineArticleBox.toJson(writer, customScalarAdapters, value.onMagazineArticleBox)
      }
      if (value.onMagazineArticleList != null) {
        OnMagazineArticleList.toJson(writer, customScalarAdapters, value.onMagazineArticleList)
      }
      if (value.onMagazineArticleRecipe != null) {
        OnMagazineArticleRecipe.toJson(writer, customScalarAdapters, value.onMagazineArticleRecipe)
      }
    }
  }

  object OnMagazineArticleBox : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleBox> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "children",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleBox {
      var children: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element before Child reads it, which is what lets Child
          // rewind inside the element; list() maps the array in order, so an empty array gives an
          // empty list.
          0 -> children = Child.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // children!! throws NullPointerException when the object had no children field.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleBox(
          children = children!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleBox) {
      writer.name("children")
      Child.obj(true).list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Converts one element of the box's children array.
   */
  object Child : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads __typename, then rewinds the same element and parses it again as a ContentFragment, so
     * both values come from one JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val magazineArticleContentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader, customScalarAdapters)
      // typename!! throws NullPointerException if the element had no __typename.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child(
          __typename = typename!!,
          contentFragment = magazineArticleContentFragment
      )
    }

    /**
     * Writes __typename and then the ContentFragment's own fields into the same element object,
     * mirroring how fromJson reads both from it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
    }
  }

  /**
   * Same pattern as the box adapter, but elements are converted by Child1.
   */
  object OnMagazineArticleList : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleList> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "children",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleList {
      var children: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> children = Child1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleList(
          children = children!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleList) {
      writer.name("children")
      Child1.obj(true).list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  /**
   * Mirrors Child: __typename plus a ContentFragment reread from the same buffered element.
   */
  object Child1 : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child1 {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val magazineArticleContentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child1(
          __typename = typename!!,
          contentFragment = magazineArticleContentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
    }
  }

  /**
   * Reads the recipe's children array through Child2, whose elements each hold two fragments.
   */
  object OnMagazineArticleRecipe : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleRecipe> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "children",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleRecipe {
      var children: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> children = Child2.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // children!! throws NullPointerException if the children field is absent, as in the other
      // holder adapters.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleRecipe(
          children = children!!
      )
    }

    /**
     * Writes only the children key; the surrounding object is opened by whoever writes the parent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.OnMagazineArticleRecipe) {
      writer.name("children")
      Child2.obj(true).list().toJson(writer, customScalarAdapters, value.children)
    }
  }

  object Child2 : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child2> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Needs a reader that can rewind, which the buffered obj(true) element from
     * OnMagazineArticleRecipe supplies, because the element is read three times: once for
     * __typename and once for each fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child2 {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fragments are parsed from this one child object, recipe fragment first and content
      // fragment second. Keep the reader.rewind() call ahead of each parse, and keep the order matched
      // with toJson.
      reader.rewind()
      val magazineRecipeContentFragment = MagazineRecipeContentFragmentImpl_ResponseAdapter.MagazineRecipeContentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val magazineArticleContentFragment = ContentFragmentImpl_ResponseAdapter.ContentFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child2(
          __typename = typename!!,
          magazineRecipeContentFragment = magazineRecipeContentFragment,
          contentFragment = magazineArticleContentFragment
      )
    }

    /**
     * Writes __typename, then the recipe fragment's fields, then the ContentFragment's fields, all
     * into one element object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.RecursiveContentFragment.Child2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MagazineRecipeContentFragmentImpl_ResponseAdapter.MagazineRecipeContentFragment.toJson(writer, customScalarAdapters, value.magazineRecipeContentFragment)
      ContentFragmentImpl_ResponseAdapter.ContentFragment.toJson(writer, customScalarAdapters, value.contentFragment)
    }
  }
}
