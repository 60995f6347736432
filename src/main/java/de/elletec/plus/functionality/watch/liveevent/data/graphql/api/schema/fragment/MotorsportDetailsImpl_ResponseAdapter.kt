/*
 * Converts motorsport details between JSON and the MotorsportDetails data class, which is one flat
 * object of six keys. fromJson walks the keys of an object the caller has already opened, matches
 * each against RESPONSE_NAMES by position and fills a local variable, then builds the class once
 * the keys run out. toJson writes the same six keys back in a fixed order and leaves the enclosing
 * braces to the caller as well.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object MotorsportDetailsImpl_ResponseAdapter {
  object MotorsportDetails :
    Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.MotorsportDetails> {
    /**
     * Order matters because fromJson matches the index that selectName returns by position, so
     * inserting or reordering a name means renumbering the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "raceSeries",
      "raceTrack",
      "raceLogic",
      "competitionPhase",
      "commentator",
      "drivers",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.MotorsportDetails {
      // Every local starts as null, so a key missing from the response gives a null property
      // instead of an error.
      var _raceSeries: String? = null
      var _raceTrack: String? = null
      var _raceLogic: String? = null
      var _competitionPhase: String? = null
      var _commentator: String? = null
      var _drivers: List<String>? = null
      while (true) {
        // A key seen twice overwrites the earlier value, and any result outside 0 to 5 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _raceSeries = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _raceTrack = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _raceLogic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _competitionPhase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _commentator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each driver entry is read as a non-null string.
          5 -> _drivers = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.MotorsportDetails(
        raceSeries = _raceSeries,
        raceTrack = _raceTrack,
        raceLogic = _raceLogic,
        competitionPhase = _competitionPhase,
        commentator = _commentator,
        drivers = _drivers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.MotorsportDetails,
    ) {
      // Each key is written whatever its value, so a null property still appears in the output as
      // an explicit JSON null.
      writer.name("raceSeries")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.raceSeries)
      writer.name("raceTrack")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.raceTrack)
      writer.name("raceLogic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.raceLogic)
      writer.name("competitionPhase")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.competitionPhase)
      writer.name("commentator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentator)
      writer.name("drivers")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.drivers)
    }
  }
}
