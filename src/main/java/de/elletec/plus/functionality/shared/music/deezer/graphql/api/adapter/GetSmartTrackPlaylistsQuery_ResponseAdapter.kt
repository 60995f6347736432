/*
 * Converts the JSON response of GetSmartTrackPlaylistsQuery into its nested Kotlin model and back,
 * with one adapter object per selection level: Data holds me, Me holds madeForMe, MadeForMe holds
 * pageInfo and a list of Edge, and each Edge holds a Node. Every fromJson walks the reader's
 * fields by index into RESPONSE_NAMES, keeps the values in local nullables, and then builds the
 * model, throwing when a required field is missing. Node and the two cover adapters read a
 * buffered object so they can rewind and parse the same fields again, once per inline fragment or
 * named fragment. toJson writes the fields back in declaration order and flattens fragment fields
 * into the enclosing object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrlsImpl_ResponseAdapter

public object GetSmartTrackPlaylistsQuery_ResponseAdapter {
  public object Data : Adapter<GetSmartTrackPlaylistsQuery.Data> {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches below must
     * follow the same order; reordering the list alone would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Data {
      var _me: GetSmartTrackPlaylistsQuery.Me? = null

      // Known fields are read in whatever order they arrive; any selectName result other than a
      // listed index ends the loop, and the model is built from what was collected so far.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null me leaves _me null, and Data is still built.
          0 -> _me = Me.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetSmartTrackPlaylistsQuery.Data(
        me = _me
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Data,
    ) {
      // The name is always written; for a null me the nullable adapter writes a JSON null rather
      // than leaving the field out.
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters,
          value.me)
    }
  }

  public object Me : Adapter<GetSmartTrackPlaylistsQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("madeForMe")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Me {
      var _madeForMe: GetSmartTrackPlaylistsQuery.MadeForMe? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _madeForMe = MadeForMe.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // madeForMe is required: if the response lacks it, the !! throws NullPointerException
      // instead of returning a partial Me.
      return GetSmartTrackPlaylistsQuery.Me(
        madeForMe = _madeForMe!!
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Me,
    ) {
      writer.name("madeForMe")
      MadeForMe.obj().toJson(writer, customScalarAdapters,
          value.madeForMe)
    }
  }

  public object MadeForMe : Adapter<GetSmartTrackPlaylistsQuery.MadeForMe> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.MadeForMe {
      var _pageInfo: GetSmartTrackPlaylistsQuery.PageInfo? = null
      var _edges: List<GetSmartTrackPlaylistsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader,
              customScalarAdapters)
          // The list itself is required and each element is parsed as a non-null Edge object; an
          // empty array gives an empty list.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields must have been seen, so a response with edges but no pageInfo throws here.
      return GetSmartTrackPlaylistsQuery.MadeForMe(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.MadeForMe,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters,
          value.pageInfo)

      writer.name("edges")
      Edge.obj().list().toJson(writer,
          customScalarAdapters, value.edges)
    }
  }

  public object PageInfo : Adapter<GetSmartTrackPlaylistsQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.PageInfo {
      // For example, {"hasNextPage":true,"hasPreviousPage":false,"endCursor":"x"} builds a
      // PageInfo with startCursor null, while leaving out hasPreviousPage throws at its !! below.
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The cursors use the nullable adapter, so a JSON null and an absent key both leave the
          // cursor null.
          2 -> _startCursor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetSmartTrackPlaylistsQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        hasPreviousPage = _hasPreviousPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  public object Edge : Adapter<GetSmartTrackPlaylistsQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Edge {
      var _node: GetSmartTrackPlaylistsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the node as a buffered object so that Node.fromJson can call rewind
          // and parse the same fields again for each matching fragment; a null node stays null.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSmartTrackPlaylistsQuery.Edge(
        node = _node
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Node : Adapter<GetSmartTrackPlaylistsQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The typename decides which fragments apply, so a node without it fails with
      // IllegalStateException instead of being built with no fragment.
      val __typename_ = __typename ?: error("__typename was not found")
      var onFlow: GetSmartTrackPlaylistsQuery.OnFlow? = null
      // Each inline fragment is read again from the start of the buffered object when the typename matches
      if (possibleTypes("Flow").evaluate(customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        // Rewinding is needed because the loop above has already moved past the object's fields;
        // OnFlow must see id, title, subTitle and cover from the start.
        reader.rewind()
        onFlow = OnFlow.fromJson(reader, customScalarAdapters)
      }
      // The two checks are independent rather than else-if: a typename of Flow fills only onFlow,
      // SmartTracklist fills only onSmartTracklist, and any other typename leaves both null.
      var onSmartTracklist: GetSmartTrackPlaylistsQuery.OnSmartTracklist? = null
      if (possibleTypes("SmartTracklist").evaluate(customScalarAdapters.adapterContext.variables(), __typename_,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSmartTracklist = OnSmartTracklist.fromJson(reader, customScalarAdapters)
      }

      return GetSmartTrackPlaylistsQuery.Node(
        __typename = __typename_,
        onFlow = onFlow,
        onSmartTracklist = onSmartTracklist
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object after __typename, with no wrapping
      // name, which mirrors how fromJson read them from the flat node.
      if (value.onFlow != null) {
         OnFlow.toJson(writer, customScalarAdapters, value.onFlow)
      }
      if (value.onSmartTracklist != null) {
         OnSmartTracklist.toJson(writer, customScalarAdapters, value.onSmartTracklist)
      }
    }
  }

  public object OnFlow : Adapter<GetSmartTrackPlaylistsQuery.OnFlow> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "subTitle", "cover")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.OnFlow {
      var _id: String? = null
      var _title: String? = null
      var _subTitle: String? = null
      var _cover: GetSmartTrackPlaylistsQuery.Cover? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Cover also rewinds its reader, so it too is read as a buffered object; a null or
          // missing cover stays null.
          3 -> _cover = Cover.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and title must be present or the !! throws, while subTitle and cover may be missing or
      // null.
      return GetSmartTrackPlaylistsQuery.OnFlow(
        id = _id!!,
        title = _title!!,
        subTitle = _subTitle,
        cover = _cover
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.OnFlow,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)

      writer.name("cover")
      Cover.obj(true).nullable().toJson(writer, customScalarAdapters, value.cover)
    }
  }

  public object Cover : Adapter<GetSmartTrackPlaylistsQuery.Cover> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Cover {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above only picked out __typename; each named fragment adapter then reads the
      // whole cover object again from its start, which is why both rewinds are required.
      reader.rewind()
      val pictureFields = PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader, customScalarAdapters)

      // __typename is required here through !!, while the fragment values come fully built from
      // their own adapters.
      return GetSmartTrackPlaylistsQuery.Cover(
        __typename = __typename!!,
        pictureFields = pictureFields,
        pictureUrls = pictureUrls
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Cover,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapters add their fields to the open cover object, so their output sits
      // beside __typename with no nesting.
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters, value.pictureFields)
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters, value.pictureUrls)
    }
  }

  /**
   * Same shape as OnFlow, but its cover is parsed with Cover1, which gives the SmartTracklist
   * branch a separate model type.
   */
  public object OnSmartTracklist : Adapter<GetSmartTrackPlaylistsQuery.OnSmartTracklist> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "subTitle", "cover")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.OnSmartTracklist {
      var _id: String? = null
      var _title: String? = null
      var _subTitle: String? = null
      var _cover: GetSmartTrackPlaylistsQuery.Cover1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _cover = Cover1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSmartTrackPlaylistsQuery.OnSmartTracklist(
        id = _id!!,
        title = _title!!,
        subTitle = _subTitle,
        cover = _cover
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.OnSmartTracklist,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)

      writer.name("cover")
      Cover1.obj(true).nullable().toJson(writer, customScalarAdapters, value.cover)
    }
  }

  /**
   * Reads the same fields and fragments as Cover, with the same rewind steps; only the resulting
   * model type differs.
   */
  public object Cover1 : Adapter<GetSmartTrackPlaylistsQuery.Cover1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistsQuery.Cover1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val pictureFields = PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader, customScalarAdapters)

      return GetSmartTrackPlaylistsQuery.Cover1(
        __typename = __typename!!,
        pictureFields = pictureFields,
        pictureUrls = pictureUrls
      )
    }


    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistsQuery.Cover1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters, value.pictureFields)
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters, value.pictureUrls)
    }
  }
}
