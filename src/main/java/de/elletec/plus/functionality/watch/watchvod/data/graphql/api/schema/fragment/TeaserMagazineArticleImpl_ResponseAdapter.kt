/*
 * Converts magazine article teaser JSON to and from the TeaserMagazineArticle model and its nested
 * Issue, Brand and LogoVariants classes. Each adapter handles one level: it reads its own scalars
 * and passes each child object to the next adapter through obj(), which opens and closes that
 * child's braces. Data therefore flows from article to issue to brand to logo variants. Every
 * fromJson collects values in nullable locals and then checks the required ones, and every toJson
 * writes keys in RESPONSE_NAMES order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object TeaserMagazineArticleImpl_ResponseAdapter {
  object TeaserMagazineArticle :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle> {
    /**
     * The indexes 0 to 7 that selectName returns map onto these names in this order; inserting a
     * name shifts every later branch in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "title",
        "magazineArticleDescription", "publicationEndDate", "readingTimeInMinutes", "preview",
        "magazineArticleImage", "issue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle {
      var rrn: String? = null
      var title: String? = null
      var magazineArticleDescription: String? = null
      var publicationEndDate: String? = null
      var readingTimeInMinutes: Int? = null
      var preview: Boolean? = null
      var magazineArticleImage: String? = null
      var issue: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Issue? =
          null
      // The loop takes the object's keys in whatever order they arrive and stores each in its
      // local, stopping when selectName reports no further name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Nullable fields use NullableStringAdapter, so a JSON null and an absent key both leave
          // the value null; the constructor below accepts these without a check.
          2 -> magazineArticleDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // readingTimeInMinutes is read as a required Int, so a JSON value of 7 becomes 7; it is
          // one of the !! checks below.
          4 -> readingTimeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> magazineArticleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Issue adapter parses this object and in turn descends into Brand and LogoVariants;
          // an exception at any of those levels propagates and aborts the whole article.
          7 -> issue = Issue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required and checked with !!, so a response lacking preview throws
      // NullPointerException; the three optional strings pass through as read.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle(
        rrn = rrn!!,
        title = title!!,
        magazineArticleDescription = magazineArticleDescription,
        publicationEndDate = publicationEndDate,
        readingTimeInMinutes = readingTimeInMinutes!!,
        preview = preview!!,
        magazineArticleImage = magazineArticleImage,
        issue = issue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle,
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("magazineArticleDescription")
      // The key is written even when the value is null, so an article read without
      // magazineArticleDescription is written back with that key present as null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.magazineArticleDescription)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
      writer.name("readingTimeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.readingTimeInMinutes)
      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("magazineArticleImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.magazineArticleImage)
      writer.name("issue")
      Issue.obj().toJson(writer, customScalarAdapters, value.issue)
    }
  }

  /**
   * Reads and writes the single brand key of an issue and delegates the brand object to the Brand
   * adapter.
   */
  object Issue :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Issue> {
    private val RESPONSE_NAMES: List<String> = listOf("brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Issue {
      var brand: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Brand? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = Brand.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An issue without brand fails here with NullPointerException, because brand is required.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Issue(
        brand = brand!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Issue,
    ) {
      writer.name("brand")
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Brand :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Brand> {
    /**
     * Index 0 is name and index 1 is logoVariants, matching the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "logoVariants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Brand {
      var name: String? = null
      var logoVariants:
          de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.LogoVariants? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoVariants is a nested object, so obj() enters its braces before the LogoVariants
          // adapter reads darkMode and lightMode.
          1 -> logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Brand(
        name = name!!,
        logoVariants = logoVariants!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.Brand,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
    }
  }

  /**
   * Last adapter in the chain: darkMode and lightMode are both required strings, so an object
   * holding only one of them fails the !! check.
   */
  object LogoVariants :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf("darkMode", "lightMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.LogoVariants {
      var darkMode: String? = null
      var lightMode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.LogoVariants(
        darkMode = darkMode!!,
        lightMode = lightMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle.LogoVariants,
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
    }
  }
}
