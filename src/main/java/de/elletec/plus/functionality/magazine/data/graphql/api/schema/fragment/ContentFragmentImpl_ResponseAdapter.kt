/*
 * Converts between JSON and the ContentFragment model. The outer adapter first reads the shared
 * __typename and type fields. Then, for each inline-fragment type condition that the typename
 * satisfies, it rewinds the reader and hands the same JSON object to the matching nested adapter.
 * Each nested adapter reads or writes only its own listed fields, so a ContentFragment holds the
 * sub-objects whose conditions matched and null for the rest. Writing runs the same path in
 * reverse: shared fields first, then every non-null sub-object's fields flat into the one JSON
 * object the caller has already opened.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineArticleContentType_ResponseAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups the fragment adapter with one adapter per inline fragment; the outer adapter calls the
 * nested ones by object name for both reading and writing.
 */
object ContentFragmentImpl_ResponseAdapter {
  object ContentFragment: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment> {
    /**
     * The index order is what the when branches in fromJson match on: 0 is __typename and 1 is
     * type. Reordering this list without the branches would store each value in the wrong
     * variable.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "type")

    /**
     * Expects the reader to be positioned inside the fragment's JSON object, and needs __typename
     * and type there. For example, with __typename "MagazineArticleImage" only the image condition
     * is true, so the reader is rewound once, only onMagazineArticleImage is filled, and the other
     * eight slots stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment {
      // Every local starts as null so that a field missing from the response can be told apart
      // after the loop.
      var __typename: String? = null
      var type: MagazineArticleContentType? = null
      var onMagazineArticleByline: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleByline? = null
      var onMagazineArticleCallout: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleCallout? = null
      var onMagazineArticleHeadline: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleHeadline? = null
      var onMagazineArticleImage: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleImage? = null
      var onMagazineArticleParagraph: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleParagraph? = null
      var onMagazineArticlePullQuote: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticlePullQuote? = null
      var onMagazineArticleSubhead: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleSubhead? = null
      var onMagazineArticleRecipeIngredient: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeIngredient? = null
      var onMagazineArticleRecipeStep: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeStep? = null
      // Keeps selecting names until selectName gives a result outside the listed indexes, which
      // ends the read of the shared fields. Names not in RESPONSE_NAMES are not stored here; the
      // nested adapters pick up their own after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is decoded by the adapter for MagazineArticleContentType, not by StringAdapter,
          // so the value becomes that type rather than a raw string.
          1 -> type = MagazineArticleContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException carrying this message,
      // before any type condition runs, because every condition below is evaluated against it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching type condition re-reads the object from the start
      if (possibleTypes("MagazineArticleByline").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Without this rewind the nested adapter would start where the shared-field loop stopped
        // and could miss its fields. Its required field would then be unset and its !! would
        // throw.
        reader.rewind()
        onMagazineArticleByline = OnMagazineArticleByline.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleCallout").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleCallout = OnMagazineArticleCallout.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleHeadline").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleHeadline = OnMagazineArticleHeadline.fromJson(reader, customScalarAdapters)
      }
      // Because of the rewind, url, credit and caption are found even if they come before
      // __typename or type in the object.
      if (possibleTypes("MagazineArticleImage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleImage = OnMagazineArticleImage.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleParagraph").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleParagraph = OnMagazineArticleParagraph.fromJson(reader, customScalarAdapters)
      }
      // No check returns early, so every condition that passes fills its own slot independently of
      // the others.
      if (possibleTypes("MagazineArticlePullQuote").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticlePullQuote = OnMagazineArticlePullQuote.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleSubhead").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleSubhead = OnMagazineArticleSubhead.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleRecipeIngredient").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleRecipeIngredient = OnMagazineArticleRecipeIngredient.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticleRecipeStep").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMagazineArticleRecipeStep = OnMagazineArticleRecipeStep.fromJson(reader, customScalarAdapters)
      }
      // type!! throws a NullPointerException when the response had no type, whereas a missing
      // __typename is caught earlier by the check with a message. The sub-object slots pass
      // through exactly as read, null wherever a condition failed.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment(__typename = __typename, type = type!!, onMagazineArticleByline = onMagazineArticleByline, onMagazineArticleCallout = onMagazineArticleCallout, onMagazineArticleHeadline = onMagazineArticleHeadline, onMagazineArticleImage = onMagazineArticleImage, onMagazineArticleParagraph = onMagazineArticleParagraph, onMagazineArticlePullQuote = onMagazineArticlePullQuote, onMagazineArticleSubhead = onMagazineArticleSubhead, onMagazineArticleRecipeIngredient = onMagazineArticleRecipeIngredient, onMagazineArticleRecipeStep = onMagazineArticleRecipeStep)
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the JSON object. Sub-object fields go flat into that same object, mirroring how
     * fromJson reads them from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      MagazineArticleContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      // A null slot writes nothing. A value with no matching condition therefore produces only
      // __typename and type.
      if (value.onMagazineArticleByline != null) {
        OnMagazineArticleByline.toJson(writer, customScalarAdapters, value.onMagazineArticleByline)
      }
      if (value.onMagazineArticleCallout != null) {
        OnMagazineArticleCallout.toJson(writer, customScalarAdapters, value.onMagazineArticleCallout)
      }
      if (value.onMagazineArticleHeadline != null) {
        OnMagazineArticleHeadline.toJson(writer, customScalarAdapters, value.onMagazineArticleHeadline)
      }
      if (value.onMagazineArticleImage != null) {
        OnMagazineArticleImage.toJson(writer, customScalarAdapters, value.onMagazineArticleImage)
      }
      if (value.onMagazineArticleParagraph != null) {
        OnMagazineArticleParagraph.toJson(writer, customScalarAdapters, value.onMagazineArticleParagraph)
      }
      if (value.onMagazineArticlePullQuote != null) {
        OnMagazineArticlePullQuote.toJson(writer, customScalarAdapters, value.onMagazineArticlePullQuote)
      }
      if (value.onMagazineArticleSubhead != null) {
        OnMagazineArticleSubhead.toJson(writer, customScalarAdapters, value.onMagazineArticleSubhead)
      }
      if (value.onMagazineArticleRecipeIngredient != null) {
        OnMagazineArticleRecipeIngredient.toJson(writer, customScalarAdapters, value.onMagazineArticleRecipeIngredient)
      }
      if (value.onMagazineArticleRecipeStep != null) {
        OnMagazineArticleRecipeStep.toJson(writer, customScalarAdapters, value.onMagazineArticleRecipeStep)
      }
    }
  }

  /**
   * Handles a byline with one required text field. The callout, headline, paragraph, subhead,
   * recipe ingredient and recipe step adapters below repeat this same shape.
   */
  object OnMagazineArticleByline: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleByline> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleByline {
      var text: String? = null
      // Same loop shape as the outer adapter: index 0 stores text, and any other result stops
      // reading.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // text!! throws a NullPointerException when the object had no text field, so a byline is
      // never built with null text.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleByline(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleByline,
    ) {
      // Adds text as a name and value pair to the object that is already open on the writer.
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads and writes a callout's single required text field, using the byline adapter's shape.
   */
  object OnMagazineArticleCallout: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleCallout> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleCallout {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When text is absent this throws instead of producing a callout with null text.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleCallout(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleCallout,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads and writes a headline's single required text field, using the same shape as the byline
   * adapter.
   */
  object OnMagazineArticleHeadline: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleHeadline> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleHeadline {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when the headline object lacked text.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleHeadline(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleHeadline,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * An image has one required field, url, and two optional fields, credit and caption; the list
   * order sets the indexes 0, 1 and 2 used below.
   */
  object OnMagazineArticleImage: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleImage> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "credit", "caption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleImage {
      var url: String? = null
      var credit: String? = null
      var caption: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for credit. A credit absent from the object
          // also stays null, so the two cases give the same result.
          1 -> credit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only url is forced non-null. For example, {"url":"u","caption":"c"} gives url "u", credit
      // null and caption "c"; an object without url throws here.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleImage(url = url!!, credit = credit, caption =
          caption)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleImage,
    ) {
      // All three names are always written, with credit and caption going out as JSON null when
      // unset, so the output never leaves them out.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("credit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.credit)
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    }
  }

  /**
   * Reads and writes a paragraph's single required text field, using the same shape as the byline
   * adapter.
   */
  object OnMagazineArticleParagraph: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleParagraph> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleParagraph {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A paragraph object with no text field makes this throw a NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleParagraph(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleParagraph,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object OnMagazineArticlePullQuote: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticlePullQuote> {
    /**
     * The order here is credit then text, so index 0 is the nullable credit and index 1 the
     * required text; the when branches below rely on that order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("credit", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticlePullQuote {
      var credit: String? = null
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> credit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // credit may be null, either from a JSON null or from being absent; text!! throws when text
      // was missing.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticlePullQuote(credit = credit, text = text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticlePullQuote,
    ) {
      // Writes in the same credit-then-text order as RESPONSE_NAMES, and credit is written even
      // when it is null.
      writer.name("credit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.credit)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads and writes a subhead's single required text field, using the same shape as the byline
   * adapter.
   */
  object OnMagazineArticleSubhead: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleSubhead> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleSubhead {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when the subhead object had no text.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleSubhead(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleSubhead,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads and writes a recipe ingredient's single required text field, using the same shape as the
   * byline adapter.
   */
  object OnMagazineArticleRecipeIngredient: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeIngredient> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeIngredient {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An ingredient without text throws here rather than being returned with null text.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeIngredient(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeIngredient,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads and writes a recipe step's single required text field, using the same shape as the
   * byline adapter.
   */
  object OnMagazineArticleRecipeStep: Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeStep> {
    private val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeStep {
      var text: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A step without text throws a NullPointerException at this point.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeStep(text!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.ContentFragment.OnMagazineArticleRecipeStep,
    ) {
      // Like the other nested adapters, this writes into the enclosing object that the outer
      // toJson is already writing.
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
