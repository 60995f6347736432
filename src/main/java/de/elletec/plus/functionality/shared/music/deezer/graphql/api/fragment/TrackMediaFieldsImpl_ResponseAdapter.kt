/*
 * Converts the JSON form of a track's media data to and from Kotlin model objects through Apollo's
 * Adapter interface. The TrackMediaFields adapter reads the single "media" key and hands its
 * object to Media. Media delegates token, estimatedSizes and rights to their own adapters, and
 * Rights in turn delegates to Ads, Sub and Upload. Each fromJson gathers values into nullable
 * locals as selectName matches keys, then builds the model, forcing required fields with !!. Each
 * toJson writes name/value pairs in the same order as its RESPONSE_NAMES. No adapter here opens or
 * closes a JSON object itself: nested objects go through obj(), so whoever calls the top adapter
 * must already have the object open.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Json response adapters for the [TrackMediaFields] fragment and its nested types.
 */
public object TrackMediaFieldsImpl_ResponseAdapter {
  /**
   * Class responsible for reading and writing instances of [Ads] to json.
   */
  public object Ads :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Ads> {
    /**
     * Position in this list is the branch index below: selectName gives 0 for "availableAfter" and
     * 1 for "available", so reordering the list without the when branches would swap the two
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("availableAfter", "available")

    /**
     * Reads the fields of an object that obj() in Rights has already opened. A key that appears
     * twice keeps its last value, because each match overwrites the local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Ads {
      var availableAfter: Any? = null
      var available: Boolean? = null
      // The else branch is taken when selectName returns an index outside this list, which is how
      // the loop ends once no further listed name is found.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter keeps the value as a generic JSON value (map, list, string, number or
          // boolean), with no conversion to a date or custom scalar type.
          0 -> availableAfter = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required. If either key never appeared, its !! throws a
      // NullPointerException, so a partial object fails the whole read instead of producing
      // defaults.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Ads(
        availableAfter = availableAfter!!,
        available = available!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Ads,
    ) {
      // Writes only the name/value pairs; the enclosing braces come from the obj() wrapper used by
      // Rights.
      writer.name("availableAfter")
      AnyAdapter.toJson(writer, customScalarAdapters, value.availableAfter)

      writer.name("available")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
    }
  }

  /**
   * Class responsible for reading and writing instances of [EstimatedSizes] to json.
   */
  public object EstimatedSizes :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.EstimatedSizes> {
    /**
     * Fourteen keys. A name's position picks its branch, e.g. "mp3_320" at index 9 lands in mp3320
     * and "flac" at index 11 lands in flac.
     */
    private val RESPONSE_NAMES: List<String> = listOf("sbc_256", "aac_96", "aac_64", "mp3_misc",
        "mp3_64", "mp3_32", "mp3_128", "mp3_256", "mp3_192", "mp3_320", "mp4_ra1", "flac",
        "mp4_ra2", "mp4_ra3")

    /**
     * Every size is optional: a missing key or a JSON null leaves that local null, and it is
     * passed on unchanged, so this adapter never fails on absent fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.EstimatedSizes {
      var sbc256: Int? = null
      var aac96: Int? = null
      var aac64: Int? = null
      var mp3Misc: Int? = null
      var mp364: Int? = null
      var mp332: Int? = null
      var mp3128: Int? = null
      var mp3256: Int? = null
      var mp3192: Int? = null
      var mp3320: Int? = null
      var mp4Ra1: Int? = null
      var flac: Int? = null
      var mp4Ra2: Int? = null
      var mp4Ra3: Int? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts JSON null as well as numbers, unlike the String and Boolean
          // adapters used for required fields elsewhere.
          0 -> sbc256 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> aac96 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> aac64 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> mp3Misc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> mp364 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> mp332 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> mp3128 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> mp3256 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> mp3192 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> mp3320 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> mp4Ra1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> flac = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> mp4Ra2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> mp4Ra3 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The locals use joined names but the constructor keeps the underscored JSON names, e.g.
      // local mp3128 feeds parameter mp3_128 and mp364 feeds mp3_64.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.EstimatedSizes(
        sbc_256 = sbc256,
        aac_96 = aac96,
        aac_64 = aac64,
        mp3_misc = mp3Misc,
        mp3_64 = mp364,
        mp3_32 = mp332,
        mp3_128 = mp3128,
        mp3_256 = mp3256,
        mp3_192 = mp3192,
        mp3_320 = mp3320,
        mp4_ra1 = mp4Ra1,
        flac = flac,
        mp4_ra2 = mp4Ra2,
        mp4_ra3 = mp4Ra3
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.EstimatedSizes,
    ) {
      // A null size is written as an explicit JSON null, not skipped, so the output always carries
      // all fourteen keys.
      writer.name("sbc_256")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sbc_256)

      writer.name("aac_96")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.aac_96)

      writer.name("aac_64")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.aac_64)

      writer.name("mp3_misc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_misc)

      writer.name("mp3_64")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_64)

      writer.name("mp3_32")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_32)

      writer.name("mp3_128")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_128)

      writer.name("mp3_256")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_256)

      writer.name("mp3_192")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_192)

      writer.name("mp3_320")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp3_320)

      writer.name("mp4_ra1")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp4_ra1)

      writer.name("flac")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.flac)

      writer.name("mp4_ra2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp4_ra2)

      writer.name("mp4_ra3")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mp4_ra3)
    }
  }

  /**
   * Class responsible for reading and writing instances of [Media] to json.
   */
  public object Media :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Media> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "version", "token", "estimatedSizes",
        "gain", "bpm", "rights")

    /**
     * Media needs id, version, token, estimatedSizes and rights. Only gain and bpm may be missing
     * or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Media {
      var id: String? = null
      var version: String? = null
      var token: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Token? = null
      var estimatedSizes: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.EstimatedSizes? = null
      var gain: Double? = null
      var bpm: Double? = null
      var rights: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Rights? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the inner JSON object around Token's field loop. Without it,
          // Token would read keys of the media object itself.
          2 -> token = Token.obj().fromJson(reader, customScalarAdapters)
          // estimatedSizes must be present as an object, even though every size inside it may be
          // null.
          3 -> estimatedSizes = EstimatedSizes.obj().fromJson(reader, customScalarAdapters)
          // gain and bpm use the nullable double adapter, so a JSON null or an absent key both
          // give null here.
          4 -> gain = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> bpm = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> rights = Rights.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks run in argument order, so if several required fields are missing, the
      // exception comes from the first one, id.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Media(
        id = id!!,
        version = version!!,
        token = token!!,
        estimatedSizes = estimatedSizes!!,
        gain = gain,
        bpm = bpm,
        rights = rights!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Media,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)

      // Token, EstimatedSizes and Rights are written through obj() without nullable(), matching
      // the read side, where they are required.
      writer.name("token")
      Token.obj().toJson(writer, customScalarAdapters, value.token)

      writer.name("estimatedSizes")
      EstimatedSizes.obj().toJson(writer, customScalarAdapters, value.estimatedSizes)

      writer.name("gain")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.gain)

      writer.name("bpm")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bpm)

      writer.name("rights")
      Rights.obj().toJson(writer, customScalarAdapters, value.rights)
    }
  }

  /**
   * Class responsible for reading and writing instances of [Rights] to json.
   */
  public object Rights :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Rights> {
    /**
     * Every right is optional: each key may be absent or JSON null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ads", "sub", "upload")

    /**
     * Unlike Ads and Sub, this object succeeds even when empty, because none of its fields are
     * forced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Rights {
      var ads: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Ads? = null
      var sub: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Sub? = null
      var upload: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Upload? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null without entering Ads. A non-null value
          // is then read by Ads, whose own two fields are required.
          0 -> ads = Ads.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> sub = Sub.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> upload = Upload.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key and an explicit null both end as null here; the model cannot tell them
      // apart.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Rights(
        ads = ads,
        sub = sub,
        upload = upload
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Rights,
    ) {
      // An absent right is written as "ads": null rather than omitted, so reading it back gives
      // the same null.
      writer.name("ads")
      Ads.obj().nullable().toJson(writer, customScalarAdapters, value.ads)

      writer.name("sub")
      Sub.obj().nullable().toJson(writer, customScalarAdapters, value.sub)

      writer.name("upload")
      Upload.obj().nullable().toJson(writer, customScalarAdapters, value.upload)
    }
  }

  /**
   * Class responsible for reading and writing instances of [Sub] to json.
   */
  public object Sub :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Sub> {
    /**
     * The same two fields as Ads but in reverse order. Both this list and toJson follow it, so
     * written Sub objects start with "available".
     */
    private val RESPONSE_NAMES: List<String> = listOf("available", "availableAfter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Sub {
      var available: Boolean? = null
      var availableAfter: Any? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> availableAfter = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, so a Sub object missing either key throws at its !!.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Sub(
        available = available!!,
        availableAfter = availableAfter!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Sub,
    ) {
      writer.name("available")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)

      writer.name("availableAfter")
      AnyAdapter.toJson(writer, customScalarAdapters, value.availableAfter)
    }
  }

  /**
   * Class responsible for reading and writing instances of [Token] to json.
   */
  public object Token :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Token> {
    /**
     * payload is index 0 and expiresAt is index 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf("payload", "expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Token {
      var payload: String? = null
      // expiresAt is held as a raw JSON value via AnyAdapter, so any interpretation of it is left
      // to the caller.
      var expiresAt: Any? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> payload = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both parts are required, so a token object without payload or expiresAt fails the whole
      // media read.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Token(
        payload = payload!!,
        expiresAt = expiresAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Token,
    ) {
      writer.name("payload")
      StringAdapter.toJson(writer, customScalarAdapters, value.payload)

      writer.name("expiresAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.expiresAt)
    }
  }

  /**
   * Class responsible for reading and writing instances of [TrackMediaFields] to json.
   */
  public object TrackMediaFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields> {
    /**
     * Only one key is matched, so the loop ends after "media" or at the first unlisted position.
     */
    private val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields {
      var media: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Media? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // media may be null. In that case no nested adapter runs, and none of the required-field
          // checks inside Media apply.
          0 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This returns even if "media" never appeared, giving media = null rather than an error.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields,
    ) {
      writer.name("media")
      // Writes "media": null when there is no media, so the key is always present in the output.
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Class responsible for reading and writing instances of [Upload] to json.
   */
  public object Upload :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Upload> {
    private val RESPONSE_NAMES: List<String> = listOf("available")

    /**
     * The only field is required; an empty object throws below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Upload {
      var available: Boolean? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "available" was missing, the !! throws a NullPointerException, so the enclosing Rights
      // read fails even though upload itself is nullable there.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Upload(
        available = available!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields.Upload,
    ) {
      writer.name("available")
      // Writes the single boolean; the surrounding braces come from obj() in Rights.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
    }
  }
}
