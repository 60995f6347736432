/*
 * Converts American football details between Apollo JSON streams and the AmericanFootballDetails
 * data class, with a nested adapter for the team pair. Reading takes the object's fields in
 * whatever order they arrive, fills local variables, and builds the result once the reader reports
 * no further listed field. Writing emits all six fields in a fixed order. The teams field goes
 * through Teams wrapped by obj() and nullable(), so that adapter handles both the nested object
 * and a JSON null, while the outer adapter never opens or closes its own object.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AmericanFootballDetailsImpl_ResponseAdapter {

  object AmericanFootballDetails : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails> {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * branches in fromJson; reordering it shifts which variable each field lands in.
     */
    private val fieldNames = listOf(
      "competition",
      "stadium",
      "matchdayLogic",
      "teams",
      "competitionPhase",
      "commentator",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails {
      var competition: String? = null
      var stadium: String? = null
      var matchdayLogic: String? = null
      var teams: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails.Teams? = null
      var competitionPhase: String? = null
      var commentator: String? = null
      // The loop runs until selectName yields an index outside 0..5, and only the else branch
      // leaves it, so any field absent from the JSON keeps its null start value; for example
      // {"competition":"A","teams":null} gives competition A and every other property null.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> competition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stadium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> matchdayLogic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The team pair is a nested object: obj() reads it through the Teams adapter below, and
          // nullable() passes a JSON null through as null.
          3 -> teams = Teams.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> competitionPhase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> commentator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails(
              competition = competition,
              stadium = stadium,
              matchdayLogic = matchdayLogic,
              teams = teams,
              competitionPhase = competitionPhase,
              commentator = commentator
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails
    ) {
      // Writes every name followed by its value, so a null property still appears as an explicit
      // JSON null rather than being left out.
      writer.name("competition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.competition)
      writer.name("stadium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stadium)
      writer.name("matchdayLogic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.matchdayLogic)
      writer.name("teams")
      Teams.obj().nullable().toJson(writer, customScalarAdapters, value.teams)
      writer.name("competitionPhase")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.competitionPhase)
      writer.name("commentator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentator)
    }
  }

  object Teams : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails.Teams> {
    /**
     * Positions 0 and 1 are the indices handled in fromJson below.
     */
    private val fieldNames = listOf(
      "home",
      "away",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails.Teams {
      var home: String? = null
      var away: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> home = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> away = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Both team names are required strings; if the JSON lacked home or away, that variable
            // is still null here and !! throws a NullPointerException.
            return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails.Teams(
              home = home!!,
              away = away!!
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.AmericanFootballDetails.Teams
    ) {
      writer.name("home")
      StringAdapter.toJson(writer, customScalarAdapters, value.home)
      writer.name("away")
      StringAdapter.toJson(writer, customScalarAdapters, value.away)
    }
  }
}
