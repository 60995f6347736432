/*
 * Converts the JSON response of the movie-details query to and from the GetMovieDetailsQuery model
 * classes, with one adapter object per nested selection. Data reads the top-level "movie" field
 * and passes it to Movie, which sends each field to a scalar adapter, to Tier_ResponseAdapter, or
 * to the nested DigitalRight, CategoriesV2, ActorsV2, WatchImages and UrlData adapters;
 * WatchImages in turn hands off to five image adapters that share an absoluteUri/altText shape.
 * Each fromJson starts every field as null, loops on selectName against its RESPONSE_NAMES, stores
 * values by index and builds the model at the end, using !! on required fields. Each toJson writes
 * the same names back in RESPONSE_NAMES order. Nested objects are opened and closed through obj(),
 * so each inner fromJson and toJson works inside an object its caller has already begun.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMovieDetailsQuery

/**
 * Groups the adapters as stateless singleton objects, so they can be shared freely; the only state
 * is per-call local variables inside fromJson.
 */
public object GetMovieDetailsQuery_ResponseAdapter {
  /**
   * Adapter for the response root, whose single field is the required movie object.
   */
  public object Data : Adapter<GetMovieDetailsQuery.Data> {
    /**
     * The position of each name in this list is the number that selectName returns and that the
     * when branches below match on, so the list and the branches must be changed together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("movie")

    /**
     * Reads the fields of an object that is already open, because there is no beginObject call
     * here; the caller's wrapper is responsible for opening and closing it.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsQuery.Data {
      var movie: GetMovieDetailsQuery.Movie? = null
      // Loops until selectName returns a value that is not an index into RESPONSE_NAMES, which
      // ends the object's fields through the else branch. If the same name appears twice, the
      // later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wraps Movie with obj() so the nested JSON object is begun and ended around
          // Movie.fromJson, which itself only reads names and values.
          0 -> movie = GetMovieDetailsQuery_ResponseAdapter.Movie.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no "movie" field, so a missing
      // movie fails the whole parse rather than producing a Data with no movie.
      return GetMovieDetailsQuery.Data(
        movie = movie!!
      )
    }

    /**
     * Writes the single movie field, using the same obj() wrapper as the read path so the output
     * nests the movie as its own JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.Data,
    ) {
      writer.name("movie")
      GetMovieDetailsQuery_ResponseAdapter.Movie.obj().toJson(writer, customScalarAdapters, value.movie)
    }
  }

  /**
   * Adapter for the movie selection. Of its fourteen fields, only descriptionV2, productionYear,
   * durationInSecondsV2 and digitalRight may be null; every other field is required.
   */
  public object Movie : Adapter<GetMovieDetailsQuery.Movie> {
    /**
     * Index order here fixes both the when branch numbers in fromJson and the order in which
     * toJson writes the fields; for example, "tier" is index 10 and "urlData" is index 13.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "genres", "descriptionV2",
        "ageRating", "productionYear", "durationInSecondsV2", "digitalRight", "productionCountries",
        "categoriesV2", "tier", "actorsV2", "watchImages", "urlData")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.Movie {
      // Every local starts as null, including the non-null fields, so the code can tell after the
      // loop whether a required field was ever seen.
      var id: String? = null
      var title: String? = null
      var genres: List<String>? = null
      var descriptionV2: String? = null
      var ageRating: Int? = null
      var productionYear: Int? = null
      var durationInSecondsV2: Int? = null
      var digitalRight: GetMovieDetailsQuery.DigitalRight? = null
      var productionCountries: List<String>? = null
      var categoriesV2: List<GetMovieDetailsQuery.CategoriesV2>? = null
      var tier: Tier? = null
      var actorsV2: List<GetMovieDetailsQuery.ActorsV2>? = null
      var watchImages: GetMovieDetailsQuery.WatchImages? = null
      var urlData: GetMovieDetailsQuery.UrlData? = null
      while (true) {
        // Each index chooses an adapter that matches the nullability of its field. The
        // non-nullable StringAdapter and IntAdapter are used for id, title and ageRating, while
        // NullableStringAdapter and NullableIntAdapter are used for the optional fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // genres is a required list of non-null strings. StringAdapter.list() reads a JSON
          // array, so ["Drama","Comedy"] becomes a two-element list, and an empty array becomes an
          // empty list, which passes the !! check below.
          2 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets the digitalRight value be JSON null and stores null without calling
          // DigitalRight.fromJson. obj() opens and closes the object when it is present.
          7 -> digitalRight =
              GetMovieDetailsQuery_ResponseAdapter.DigitalRight.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          8 -> productionCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each element of the categoriesV2 array is read as its own object through CategoriesV2
          // wrapped in obj(), and list() gathers the elements in array order.
          9 -> categoriesV2 =
              GetMovieDetailsQuery_ResponseAdapter.CategoriesV2.obj()
              .list().fromJson(reader, customScalarAdapters)
          // Tier_ResponseAdapter is called directly, without obj() or nullable(), and its result
          // must be present because of the tier!! check at construction.
          10 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> actorsV2 =
              GetMovieDetailsQuery_ResponseAdapter.ActorsV2.obj()
              .list().fromJson(reader, customScalarAdapters)
          // watchImages and urlData are required objects, so they use obj() without nullable(). A
          // JSON null here is not turned into a null value the way it is for digitalRight.
          12 -> watchImages = GetMovieDetailsQuery_ResponseAdapter.WatchImages.obj()
              .fromJson(reader, customScalarAdapters)
          13 -> urlData = GetMovieDetailsQuery_ResponseAdapter.UrlData.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields read by non-nullable adapters are asserted with !!. If any of id, title, genres,
      // ageRating, productionCountries, categoriesV2, tier, actorsV2, watchImages or urlData is
      // absent, this throws and no Movie is built. Fields that are absent but optional simply stay
      // null.
      return GetMovieDetailsQuery.Movie(
        id = id!!,
        title = title!!,
        genres = genres!!,
        descriptionV2 = descriptionV2,
        ageRating = ageRating!!,
        productionYear = productionYear,
        durationInSecondsV2 = durationInSecondsV2,
        digitalRight = digitalRight,
        productionCountries = productionCountries!!,
        categoriesV2 = categoriesV2!!,
        tier = tier!!,
        actorsV2 = actorsV2!!,
        watchImages = watchImages!!,
        urlData = urlData!!
      )
    }

    /**
     * Writes every field, including null optional ones, so a Movie written here and read back by
     * fromJson supplies all the required names.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.Movie,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("productionYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("digitalRight")
      // nullable() writes JSON null when value.digitalRight is null; otherwise obj() writes the
      // nested object with its three fields.
      GetMovieDetailsQuery_ResponseAdapter.DigitalRight.obj().nullable().toJson(writer,
          customScalarAdapters, value.digitalRight)
      writer.name("productionCountries")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.productionCountries)
      writer.name("categoriesV2")
      GetMovieDetailsQuery_ResponseAdapter.CategoriesV2.obj()
          .list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("actorsV2")
      GetMovieDetailsQuery_ResponseAdapter.ActorsV2.obj()
          .list().toJson(writer, customScalarAdapters, value.actorsV2)
      writer.name("watchImages")
      GetMovieDetailsQuery_ResponseAdapter.WatchImages.obj()
          .toJson(writer, customScalarAdapters, value.watchImages)
      writer.name("urlData")
      GetMovieDetailsQuery_ResponseAdapter.UrlData.obj()
          .toJson(writer, customScalarAdapters, value.urlData)
    }
  }

  /**
   * Adapter for the download-rights object. All three of its fields are required, even though the
   * object itself is optional within Movie.
   */
  public object DigitalRight : Adapter<GetMovieDetailsQuery.DigitalRight> {
    private val RESPONSE_NAMES: List<String> = listOf("downloadAvailabilityDays", "downloadable",
        "downloadUsageHours")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.DigitalRight {
      var downloadAvailabilityDays: Int? = null
      var downloadable: Boolean? = null
      var downloadUsageHours: Int? = null
      while (true) {
        // Assignment by index means field order in the JSON does not matter.
        // {"downloadable":true,"downloadUsageHours":48,"downloadAvailabilityDays":30} fills all
        // three fields in the same way as the listed order does.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> downloadAvailabilityDays = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> downloadable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> downloadUsageHours = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object is present but lacks any one of its three keys, the matching !! throws, even
      // though a null digitalRight as a whole would be accepted.
      return GetMovieDetailsQuery.DigitalRight(
        downloadAvailabilityDays = downloadAvailabilityDays!!,
        downloadable = downloadable!!,
        downloadUsageHours = downloadUsageHours!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.DigitalRight,
    ) {
      writer.name("downloadAvailabilityDays")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadAvailabilityDays)
      writer.name("downloadable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.downloadable)
      writer.name("downloadUsageHours")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadUsageHours)
    }
  }

  /**
   * Adapter for one element of categoriesV2. Both of its fields are required.
   */
  public object CategoriesV2 : Adapter<GetMovieDetailsQuery.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category", "number")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.CategoriesV2 {
      var category: String? = null
      var number: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Trace: {"category":"Drama","number":3} sets category to "Drama" at index 0 and number to 3
      // at index 1, which gives CategoriesV2(category="Drama", number=3). Leaving out "number"
      // makes number!! throw.
      return GetMovieDetailsQuery.CategoriesV2(
        category = category!!,
        number = number!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.CategoriesV2,
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Adapter for one element of actorsV2. Only name is required, while roleName and type are read
   * with the nullable string adapter.
   */
  public object ActorsV2 : Adapter<GetMovieDetailsQuery.ActorsV2> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "roleName", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.ActorsV2 {
      var name: String? = null
      var roleName: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> roleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Trace: {"name":"A"} with no other keys leaves roleName and type null, and the element is
      // still built. Without "name", name!! throws.
      return GetMovieDetailsQuery.ActorsV2(
        name = name!!,
        roleName = roleName,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.ActorsV2,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("roleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.roleName)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for the required watchImages object. Each of its five image slots may be null, so an
   * object with none of the keys still produces a WatchImages with every slot null.
   */
  public object WatchImages : Adapter<GetMovieDetailsQuery.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait",
        "detailHero", "artworkSquare", "plainLandscape")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.WatchImages {
      var artworkLandscape: GetMovieDetailsQuery.ArtworkLandscape? = null
      var artworkPortrait: GetMovieDetailsQuery.ArtworkPortrait? = null
      var detailHero: GetMovieDetailsQuery.DetailHero? = null
      var artworkSquare: GetMovieDetailsQuery.ArtworkSquare? = null
      var plainLandscape: GetMovieDetailsQuery.PlainLandscape? = null
      while (true) {
        // Every slot goes through nullable() and then obj(). A JSON null leaves the slot null, and
        // an object is parsed by that slot's own adapter, where absoluteUri is required.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artworkLandscape =
              GetMovieDetailsQuery_ResponseAdapter.ArtworkLandscape.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkPortrait =
              GetMovieDetailsQuery_ResponseAdapter.ArtworkPortrait.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          2 -> detailHero = GetMovieDetailsQuery_ResponseAdapter.DetailHero.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          3 -> artworkSquare =
              GetMovieDetailsQuery_ResponseAdapter.ArtworkSquare.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          4 -> plainLandscape =
              GetMovieDetailsQuery_ResponseAdapter.PlainLandscape.obj()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! is applied here, because every image slot is nullable; a missing key and an explicit
      // null give the same result.
      return GetMovieDetailsQuery.WatchImages(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait,
        detailHero = detailHero,
        artworkSquare = artworkSquare,
        plainLandscape = plainLandscape
      )
    }

    /**
     * Writes all five slot names, with JSON null for each empty slot, in the same order as
     * RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.WatchImages,
    ) {
      writer.name("artworkLandscape")
      GetMovieDetailsQuery_ResponseAdapter.ArtworkLandscape.obj()
          .nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
      writer.name("artworkPortrait")
      GetMovieDetailsQuery_ResponseAdapter.ArtworkPortrait.obj()
          .nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
      writer.name("detailHero")
      GetMovieDetailsQuery_ResponseAdapter.DetailHero.obj()
          .nullable().toJson(writer, customScalarAdapters, value.detailHero)
      writer.name("artworkSquare")
      GetMovieDetailsQuery_ResponseAdapter.ArtworkSquare.obj()
          .nullable().toJson(writer, customScalarAdapters, value.artworkSquare)
      writer.name("plainLandscape")
      GetMovieDetailsQuery_ResponseAdapter.PlainLandscape.obj()
          .nullable().toJson(writer, customScalarAdapters, value.plainLandscape)
    }
  }

  /**
   * Image adapter that lists absoluteUri before altText; the other image adapters list them in the
   * reverse order.
   */
  public object ArtworkLandscape : Adapter<GetMovieDetailsQuery.ArtworkLandscape> {
    /**
     * Here absoluteUri is index 0, while in ArtworkPortrait, DetailHero, ArtworkSquare and
     * PlainLandscape it is index 1. Copying a when branch between these adapters without adjusting
     * the index would store the value in the wrong variable.
     */
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.ArtworkLandscape {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri is required and altText is optional. For example, {"absoluteUri":"u"} gives
      // altText null, while {"altText":"t"} alone makes absoluteUri!! throw.
      return GetMovieDetailsQuery.ArtworkLandscape(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Output order follows RESPONSE_NAMES, so this adapter writes absoluteUri first.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.ArtworkLandscape,
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Same shape as ArtworkLandscape, but with the names in the order altText and then absoluteUri,
   * which also sets the order that toJson writes.
   */
  public object ArtworkPortrait : Adapter<GetMovieDetailsQuery.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "absoluteUri")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.ArtworkPortrait {
      var altText: String? = null
      var absoluteUri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing absoluteUri throws at this point. A missing altText is allowed and stays null.
      return GetMovieDetailsQuery.ArtworkPortrait(
        altText = altText,
        absoluteUri = absoluteUri!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.ArtworkPortrait,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Same read and write logic as ArtworkPortrait, applied to the DetailHero model type.
   */
  public object DetailHero : Adapter<GetMovieDetailsQuery.DetailHero> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "absoluteUri")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.DetailHero {
      var altText: String? = null
      var absoluteUri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMovieDetailsQuery.DetailHero(
        altText = altText,
        absoluteUri = absoluteUri!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.DetailHero,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Same read and write logic as ArtworkPortrait, applied to the ArtworkSquare model type.
   */
  public object ArtworkSquare : Adapter<GetMovieDetailsQuery.ArtworkSquare> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "absoluteUri")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.ArtworkSquare {
      var altText: String? = null
      var absoluteUri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMovieDetailsQuery.ArtworkSquare(
        altText = altText,
        absoluteUri = absoluteUri!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.ArtworkSquare,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Same read and write logic as ArtworkPortrait, applied to the PlainLandscape model type.
   */
  public object PlainLandscape : Adapter<GetMovieDetailsQuery.PlainLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "absoluteUri")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.PlainLandscape {
      var altText: String? = null
      var absoluteUri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMovieDetailsQuery.PlainLandscape(
        altText = altText,
        absoluteUri = absoluteUri!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.PlainLandscape,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Adapter for the required urlData object, which holds a single required string.
   */
  public object UrlData : Adapter<GetMovieDetailsQuery.UrlData> {
    private val RESPONSE_NAMES: List<String> = listOf("watchPath")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMovieDetailsQuery.UrlData {
      var watchPath: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An urlData object without "watchPath" makes watchPath!! throw, and because urlData is also
      // required in Movie, the whole movie parse fails.
      return GetMovieDetailsQuery.UrlData(
        watchPath = watchPath!!
      )
    }

    /**
     * Writes the single watchPath field with the non-nullable string adapter, matching the read
     * side.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMovieDetailsQuery.UrlData,
    ) {
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }
}
