/*
 * Converts between JSON and the HeroLiveTv fragment model in both directions through three Apollo
 * adapters: one for the top-level object and one each for its nested station and hero-image
 * objects. The top-level adapter hands its station and heroImages fields to the nested adapters,
 * wrapped with obj(). Scalar fields go to Apollo's built-in string, boolean and Instant adapters.
 * Reading keeps each field in a nullable local and builds the immutable model once the object's
 * fields run out. Writing emits fields in the same fixed order as the RESPONSE_NAMES lists.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant

public object HeroLiveTvImpl_ResponseAdapter {
  public object HeroLiveTv : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches in fromJson; moving "station" to index 0 would send it to the
     * string adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "teaserDescription",
      "categoryText",
      "startTime",
      "endTime",
      "station",
      "heroImages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv {
      var id: String? = null
      var title: String? = null
      var teaserDescription: String? = null
      var categoryText: String? = null
      var startTime: Instant? = null
      var endTime: Instant? = null
      var station: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.Station? = null
      var heroImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.HeroImages? = null
      // Fields are accepted in any order because each is stored by its index, and if a name occurs
      // twice the later value overwrites the earlier one. The loop stops as soon as selectName
      // returns an index outside 0..7.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> teaserDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> categoryText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          5 -> endTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so that the nested object's braces are handled around
          // its fields, while Station's own fromJson reads only the fields inside.
          6 -> station = Station.obj().fromJson(reader, customScalarAdapters)
          7 -> heroImages = HeroImages.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field here is required: a field absent from the JSON leaves its local null and its
      // !! throws a NullPointerException. A payload such as {"id":"1","title":"x"} therefore fails
      // at teaserDescription instead of yielding a partial model.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv(
        id = id!!,
        title = title!!,
        teaserDescription = teaserDescription!!,
        categoryText = categoryText!!,
        startTime = startTime!!,
        endTime = endTime!!,
        station = station!!,
        heroImages = heroImages!!
      )
    }

    /**
     * Writes only the name/value pairs; the enclosing object is opened and closed by the caller,
     * such as the obj() wrapper. The order matches RESPONSE_NAMES, though fromJson does not depend
     * on it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teaserDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.teaserDescription)
      writer.name("categoryText")
      StringAdapter.toJson(writer, customScalarAdapters, value.categoryText)
      writer.name("startTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("station")
      Station.obj().toJson(writer, customScalarAdapters, value.station)
      writer.name("heroImages")
      HeroImages.obj().toJson(writer, customScalarAdapters, value.heroImages)
    }
  }

  public object Station : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.Station> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "isPremium"
    )

    /**
     * Follows the same scheme as the top-level reader: indexes 0..2 follow RESPONSE_NAMES, and a
     * missing id, name or isPremium makes the matching !! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.Station {
      var id: String? = null
      var name: String? = null
      var isPremium: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.Station(
        id = id!!,
        name = name!!,
        isPremium = isPremium!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.Station,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
    }
  }

  public object HeroImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.HeroImages> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "portraitUrl",
      "landscapeUrl",
      "logoUrl"
    )

    /**
     * Unlike the other readers, this one lets logoUrl be absent or JSON null, because it is read
     * with NullableStringAdapter and passed on without !!. portraitUrl and landscapeUrl remain
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.HeroImages {
      var portraitUrl: String? = null
      var landscapeUrl: String? = null
      var logoUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.HeroImages(
        portraitUrl = portraitUrl!!,
        landscapeUrl = landscapeUrl!!,
        logoUrl = logoUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv.HeroImages,
    ) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
      writer.name("logoUrl")
      // A null logoUrl is written as an explicit JSON null rather than left out, so the key is
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }
}
