/*
 * Converts the football details fragment between JSON and its data classes. The outer adapter
 * matches keys against RESPONSE_NAMES in whatever order they arrive and passes the teams object to
 * the Teams adapter. toJson writes the fields back in a fixed order. Both adapters expect the
 * reader or writer to be positioned inside the object already.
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

object FootballDetailsImpl_ResponseAdapter {
    object FootballDetails : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails> {
        /**
         * This list's order fixes the when indexes below; for example, selectName returning 2
         * means "teams".
         */
        val RESPONSE_NAMES: List<String> = listOf("competition", "stadium", "teams", "competitionPhase", "commentator")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails {
          // Every field starts as null, so a key missing from the response yields null in the
          // result instead of an error. A repeated key keeps its last value.
          var _competition: String? = null
          var _stadium: String? = null
          var _teams: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails.Teams? = null
          var _competitionPhase: String? = null
          var _commentator: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _competition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _stadium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj() opens and closes the nested teams object around the Teams adapter.
              // nullable() turns a JSON null into null without calling that adapter. Example:
              // {"stadium":"S","teams":null} gives stadium "S" and teams null, with the other
              // three fields null.
              2 -> _teams = Teams.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> _competitionPhase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _commentator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails(
            competition = _competition,
            stadium = _stadium,
            teams = _teams,
            competitionPhase = _competitionPhase,
            commentator = _commentator
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails,
        ) {
          // All five names are always written in RESPONSE_NAMES order. The nullable adapters write
          // JSON null for absent values instead of skipping the key.
          writer.name("competition")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.competition)
          writer.name("stadium")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.stadium)
          writer.name("teams")
          Teams.obj().nullable().toJson(writer, customScalarAdapters, value.teams)
          writer.name("competitionPhase")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.competitionPhase)
          writer.name("commentator")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentator)
        }
      }

      object Teams : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails.Teams> {
        /**
         * Unlike the outer fields, both names here are required.
         */
        val RESPONSE_NAMES: List<String> = listOf("home", "away")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails.Teams {
          // Null only until the matching key is read. The checks after the loop enforce that both
          // were found.
          var _home: String? = null
          var _away: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _home = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _away = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // !! throws NullPointerException if "home" or "away" never appeared, so an object such
          // as {"home":"A"} fails here after the loop ends.
          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails.Teams(
            home = _home!!,
            away = _away!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.FootballDetails.Teams,
        ) {
          // Both names are written unconditionally, since the model holds them as non-null
          // strings.
          writer.name("home")
          StringAdapter.toJson(writer, customScalarAdapters, value.home)
          writer.name("away")
          StringAdapter.toJson(writer, customScalarAdapters, value.away)
        }
      }
}
