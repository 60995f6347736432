/*
 * Converts the JSON response of the magazine favorites query into GetMagazineFavoriteIdsQuery
 * model objects and writes those objects back to JSON. Data reads the root and hands the
 * magazineFavorites object to MagazineFavorites, which passes paginationInfo to PaginationInfo and
 * each list entry to MagazineFavoritesItem. An item reads its type name, then reads the same
 * object again through OnMagazineArticle or OnMagazineIssue, which descend into Issue, Brand,
 * LogoVariants, Brand1 and LogoVariants1. Each fromJson accepts fields in any order by matching
 * key names against that adapter's RESPONSE_NAMES, while each toJson writes fields in a fixed
 * order. The adapters hold no state; only the reader or writer and the CustomScalarAdapters are
 * passed down through every call.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery

/**
 * Holds one adapter per object level of the response. A nested adapter is reached through obj(),
 * which opens and closes the JSON object around the inner fromJson or toJson call.
 */
public object GetMagazineFavoriteIdsQuery_ResponseAdapter {
  public object Data : Adapter<GetMagazineFavoriteIdsQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.Data {
      // Holds the value until the loop ends. A key that appears twice overwrites the earlier
      // value.
      var _magazineFavorites: GetMagazineFavoriteIdsQuery.MagazineFavorites? = null
      while (true) {
        // selectName returns the index of the next key in RESPONSE_NAMES, so 0 here means
        // magazineFavorites. Unknown keys are skipped by the reader, and at the end of the object
        // it returns -1, which the else branch turns into the loop exit.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _magazineFavorites =
              MagazineFavorites.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // magazineFavorites is required. If the key was absent, the non-null assertion throws a
      // NullPointerException instead of building a partial Data.
      return GetMagazineFavoriteIdsQuery.Data(
        magazineFavorites = _magazineFavorites!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.Data,
    ) {
      // Each value must follow its key. The enclosing object itself is opened by the caller of
      // this adapter, for example obj().
      writer.name("magazineFavorites")
      MagazineFavorites.obj().toJson(writer, customScalarAdapters, value.magazineFavorites)
    }

    /**
     * A name's position in this list is the index the when branches match on. Reordering the list
     * without renumbering the branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("magazineFavorites")
  }

  public object MagazineFavorites : Adapter<GetMagazineFavoriteIdsQuery.MagazineFavorites> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.MagazineFavorites {
      // Both fields are required and are asserted after the loop, so they may appear in either
      // order in the JSON.
      var _paginationInfo: GetMagazineFavoriteIdsQuery.PaginationInfo? = null
      var _magazineFavoritesItems: List<GetMagazineFavoriteIdsQuery.MagazineFavoritesItem?>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _paginationInfo = PaginationInfo.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list entry in memory so that MagazineFavoritesItem can rewind
          // over it. nullable() lets an entry be JSON null, so [{...}, null] yields a two-element
          // list whose second element is null. The array itself may not be null.
          1 -> _magazineFavoritesItems =
              MagazineFavoritesItem.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response lacking either key fails here with a NullPointerException.
      return GetMagazineFavoriteIdsQuery.MagazineFavorites(
        paginationInfo = _paginationInfo!!,
        magazineFavoritesItems = _magazineFavoritesItems!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.MagazineFavorites,
    ) {
      // Writes paginationInfo before the items, following RESPONSE_NAMES, although fromJson
      // accepts either order.
      writer.name("paginationInfo")
      PaginationInfo.obj().toJson(writer, customScalarAdapters, value.paginationInfo)
      writer.name("magazineFavoritesItems")
      // Uses the same obj(true).nullable().list() chain as reading, so null entries come out as
      // JSON null inside the array.
      MagazineFavoritesItem.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.magazineFavoritesItems)
    }

    private val RESPONSE_NAMES: List<String> = listOf("paginationInfo", "magazineFavoritesItems")
  }

  public object PaginationInfo : Adapter<GetMagazineFavoriteIdsQuery.PaginationInfo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.PaginationInfo {
      // All three counts are required integers read with IntAdapter. A missing key leaves its
      // variable null for the assertions below.
      var _limit: Int? = null
      var _offset: Int? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _limit = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"limit": 20, "offset": 40, "totalCount": 57} the loop fills indexes 0, 1 and 2, and
      // this builds PaginationInfo(20, 40, 57). If totalCount is dropped from the JSON, the third
      // assertion throws.
      return GetMagazineFavoriteIdsQuery.PaginationInfo(
        limit = _limit!!,
        offset = _offset!!,
        totalCount = _totalCount!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.PaginationInfo,
    ) {
      // Keys are always written as limit, offset, totalCount, whatever order they were read in.
      writer.name("limit")
      IntAdapter.toJson(writer, customScalarAdapters, value.limit)
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    private val RESPONSE_NAMES: List<String> = listOf("limit", "offset", "totalCount")
  }

  public object MagazineFavoritesItem : Adapter<GetMagazineFavoriteIdsQuery.MagazineFavoritesItem> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.MagazineFavoritesItem {
      // These variables are filled in two passes. The loop reads only __typename and rrn, and the
      // fragment variables are filled afterwards by reading the same object again.
      var __typename: String? = null
      var _rrn: String? = null
      var _onMagazineArticle: GetMagazineFavoriteIdsQuery.OnMagazineArticle? = null
      var _onMagazineIssue: GetMagazineFavoriteIdsQuery.OnMagazineIssue? = null
      // Fragment keys such as title or favorite are not in RESPONSE_NAMES, so this first pass
      // skips them and stops at the end of the item's object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name is checked before the fragment tests because evaluate needs it. A missing
      // __typename fails the whole item with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Fragments are read again from the buffered object when the typename matches
      if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind returns the reader to the start of this item. That works only because the list
        // adapter read the entry with obj(true). The fragment adapter then sees every key again,
        // rrn included.
        reader.rewind()
        // Called without obj() because after rewind the reader is already inside the item's
        // object, not in front of it.
        _onMagazineArticle = OnMagazineArticle.fromJson(reader, customScalarAdapters)
      }
      // The two checks are independent. For __typename "MagazineIssue" only this branch runs and
      // onMagazineArticle stays null. A type name in neither set leaves both fragments null, and
      // the item still carries __typename and rrn.
      if (possibleTypes("MagazineIssue").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinds again so this branch starts from the first key, whether or not the article
        // branch has moved the reader.
        reader.rewind()
        _onMagazineIssue = OnMagazineIssue.fromJson(reader, customScalarAdapters)
      }
      // rrn is asserted here, while both fragment properties stay nullable.
      return GetMagazineFavoriteIdsQuery.MagazineFavoritesItem(
        __typename = __typename,
        rrn = _rrn!!,
        onMagazineArticle = _onMagazineArticle,
        onMagazineIssue = _onMagazineIssue,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.MagazineFavoritesItem,
    ) {
      // Writes __typename and rrn, then the fields of each present fragment into this same object
      // without a nested object, matching the flat object fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      if (value.onMagazineArticle != null) {
        OnMagazineArticle.toJson(writer, customScalarAdapters, value.onMagazineArticle)
      }
      if (value.onMagazineIssue != null) {
        OnMagazineIssue.toJson(writer, customScalarAdapters, value.onMagazineIssue)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "rrn")
  }

  public object OnMagazineArticle : Adapter<GetMagazineFavoriteIdsQuery.OnMagazineArticle> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.OnMagazineArticle {
      // rrn, preview, publication, publicationDate, title and issue are required and asserted
      // after the loop. favorite, description, imageUrl, publicationEndDate and teaserText use
      // nullable adapters and stay null when the key is absent or its value is JSON null.
      var _rrn: String? = null
      var _favorite: Boolean? = null
      var _description: String? = null
      var _imageUrl: String? = null
      var _preview: Boolean? = null
      var _publication: String? = null
      var _publicationDate: String? = null
      var _publicationEndDate: String? = null
      var _teaserText: String? = null
      var _title: String? = null
      var _issue: GetMagazineFavoriteIdsQuery.Issue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike favorite, preview is read with the non-null BooleanAdapter, so it is a required
          // flag rather than an optional one.
          4 -> _preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _publicationEndDate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> _teaserText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // issue is a nested object read through obj(), which consumes its braces, so the loop
          // continues with the article's next key.
          10 -> _issue = Issue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key, such as an article without title, throws at its assertion. This
      // adapter catches nothing, so the failure ends the parse of the whole response.
      return GetMagazineFavoriteIdsQuery.OnMagazineArticle(
        rrn = _rrn!!,
        favorite = _favorite,
        description = _description,
        imageUrl = _imageUrl,
        preview = _preview!!,
        publication = _publication!!,
        publicationDate = _publicationDate!!,
        publicationEndDate = _publicationEndDate,
        teaserText = _teaserText,
        title = _title!!,
        issue = _issue!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.OnMagazineArticle,
    ) {
      // Writes every field, nulls included, so an absent optional value becomes an explicit JSON
      // null rather than a missing key.
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
      writer.name("teaserText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserText)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("issue")
      Issue.obj().toJson(writer, customScalarAdapters, value.issue)
    }

    /**
     * Eleven names for branches 0 to 10. issue sits at index 10 and must stay there to match its
     * branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "favorite", "description", "imageUrl",
        "preview", "publication", "publicationDate", "publicationEndDate", "teaserText", "title",
        "issue")
  }

  public object OnMagazineIssue : Adapter<GetMagazineFavoriteIdsQuery.OnMagazineIssue> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.OnMagazineIssue {
      // Only favorite, description and publicationEndDate are optional for an issue, and every
      // other field is asserted below. Unlike an article, an issue requires image and carries id
      // and path.
      var _favorite: Boolean? = null
      var _id: String? = null
      var _path: String? = null
      var _rrn: String? = null
      var _image: String? = null
      var _description: String? = null
      var _publicationDate: String? = null
      var _publicationEndDate: String? = null
      var _title: String? = null
      var _publication: String? = null
      var _brand: GetMagazineFavoriteIdsQuery.Brand1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _publicationEndDate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          // An issue's brand is read with Brand1, not Brand. Brand1 has no description, and its
          // logo variants use default where LogoVariants uses lightMode.
          10 -> _brand = Brand1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // brand is asserted like the other required fields, so an issue without a brand object
      // aborts the parse.
      return GetMagazineFavoriteIdsQuery.OnMagazineIssue(
        favorite = _favorite,
        id = _id!!,
        path = _path!!,
        rrn = _rrn!!,
        image = _image!!,
        description = _description,
        publicationDate = _publicationDate!!,
        publicationEndDate = _publicationEndDate,
        title = _title!!,
        publication = _publication!!,
        brand = _brand!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.OnMagazineIssue,
    ) {
      // Keys are written in RESPONSE_NAMES order, starting with favorite.
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("brand")
      Brand1.obj().toJson(writer, customScalarAdapters, value.brand)
    }

    /**
     * Order matches branches 0 to 10. Here favorite is index 0, whereas in the article list rrn is
     * index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("favorite", "id", "path", "rrn", "image",
        "description", "publicationDate", "publicationEndDate", "title", "publication", "brand")
  }

  public object Issue : Adapter<GetMagazineFavoriteIdsQuery.Issue> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.Issue {
      // Issue is the issue summary nested in an article, and all five of its fields are required.
      var _brand: GetMagazineFavoriteIdsQuery.Brand? = null
      var _rrn: String? = null
      var _title: String? = null
      var _image: String? = null
      var _publication: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The article side uses Brand and LogoVariants, a different shape from the Brand1 that
          // an issue fragment reads.
          0 -> _brand = Brand.obj().fromJson(reader, customScalarAdapters)
          1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMagazineFavoriteIdsQuery.Issue(
        brand = _brand!!,
        rrn = _rrn!!,
        title = _title!!,
        image = _image!!,
        publication = _publication!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.Issue,
    ) {
      writer.name("brand")
      // The nested brand object is written first, through obj() so that it gets its own braces.
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
    }

    /**
     * Five names for branches 0 to 4, with brand first.
     */
    private val RESPONSE_NAMES: List<String> = listOf("brand", "rrn", "title", "image",
        "publication")
  }

  public object Brand : Adapter<GetMagazineFavoriteIdsQuery.Brand> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.Brand {
      // All five Brand fields are required, description included, which Brand1 does not have.
      var _logoVariants: GetMagazineFavoriteIdsQuery.LogoVariants? = null
      var _rrn: String? = null
      var _name: String? = null
      var _description: String? = null
      var _categories: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // categories is read as a JSON array of strings. An empty array gives an empty list,
          // which passes the assertion because only a missing key leaves null.
          4 -> _categories =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"rrn": "b", "name": "N", "description": "D", "categories": ["x"], "logoVariants":
      // {...}} the branches fill indexes 1, 2, 3, 4 and then 0, and every assertion passes.
      return GetMagazineFavoriteIdsQuery.Brand(
        logoVariants = _logoVariants!!,
        rrn = _rrn!!,
        name = _name!!,
        description = _description!!,
        categories = _categories!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.Brand,
    ) {
      // Writes logoVariants first, as a nested object through obj().
      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("categories")
      // Writes categories as a JSON array with one string per element.
      StringAdapter.nullable().list().toJson(writer, customScalarAdapters, value.categories)
    }

    private val RESPONSE_NAMES: List<String> = listOf("logoVariants", "rrn", "name", "description",
        "categories")
  }

  public object LogoVariants : Adapter<GetMagazineFavoriteIdsQuery.LogoVariants> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.LogoVariants {
      // Both logo strings are required. A logoVariants object lacking lightMode throws at the
      // assertion below.
      var _darkMode: String? = null
      var _lightMode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the article-side logo pair from darkMode and lightMode.
      return GetMagazineFavoriteIdsQuery.LogoVariants(
        darkMode = _darkMode!!,
        lightMode = _lightMode!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.LogoVariants,
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
    }

    private val RESPONSE_NAMES: List<String> = listOf("darkMode", "lightMode")
  }

  /**
   * Brand1 is the brand shape under an issue. Its four fields are all required, and it has no
   * description.
   */
  public object Brand1 : Adapter<GetMagazineFavoriteIdsQuery.Brand1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.Brand1 {
      var _logoVariants: GetMagazineFavoriteIdsQuery.LogoVariants1? = null
      var _rrn: String? = null
      var _name: String? = null
      var _categories: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logoVariants here uses LogoVariants1, which expects a default key instead of
          // lightMode.
          0 -> _logoVariants = LogoVariants1.obj().fromJson(reader, customScalarAdapters)
          1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads categories the same way as Brand does, so an empty array is accepted and becomes
          // an empty list.
          3 -> _categories =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key among the four fails here with a NullPointerException.
      return GetMagazineFavoriteIdsQuery.Brand1(
        logoVariants = _logoVariants!!,
        rrn = _rrn!!,
        name = _name!!,
        categories = _categories!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.Brand1,
    ) {
      // Write order matches RESPONSE_NAMES: logoVariants, rrn, name, categories.
      writer.name("logoVariants")
      LogoVariants1.obj().toJson(writer, customScalarAdapters, value.logoVariants)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("categories")
      StringAdapter.nullable().list().toJson(writer, customScalarAdapters, value.categories)
    }

    private val RESPONSE_NAMES: List<String> = listOf("logoVariants", "rrn", "name", "categories")
  }

  public object LogoVariants1 : Adapter<GetMagazineFavoriteIdsQuery.LogoVariants1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMagazineFavoriteIdsQuery.LogoVariants1 {
      // The JSON key default is stored in _defaultMode and then passed to the default property.
      var _darkMode: String? = null
      var _defaultMode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _defaultMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required. For {"darkMode": "d.png", "default": "l.png"} this builds
      // LogoVariants1 with darkMode d.png and default l.png.
      return GetMagazineFavoriteIdsQuery.LogoVariants1(
        darkMode = _darkMode!!,
        default = _defaultMode!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMagazineFavoriteIdsQuery.LogoVariants1,
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      // Writes the property back under the key default, the same key fromJson reads, so a written
      // object can be read again.
      writer.name("default")
      StringAdapter.toJson(writer, customScalarAdapters, value.default)
    }

    /**
     * The second name is default, not lightMode as in LogoVariants, so index 1 matches the default
     * key.
     */
    private val RESPONSE_NAMES: List<String> = listOf("darkMode", "default")
  }
}
