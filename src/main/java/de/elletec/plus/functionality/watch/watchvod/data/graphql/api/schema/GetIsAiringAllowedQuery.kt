/*
 * Defines a GraphQL query that asks whether the item identified by rrn may currently be aired,
 * together with the start and end of the allowed period, and the classes its answer is parsed
 * into. The client writes rrn through serializeVariables, sends the text from document(), and
 * parses the reply through adapter() into Data holding one Airtime. The query and its result
 * compare and hash by value.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetIsAiringAllowedQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetIsAiringAllowedQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetIsAiringAllowedQuerySelections

class GetIsAiringAllowedQuery(
  val rrn: String,
) :
  Query<GetIsAiringAllowedQuery.Data> {
  public override fun adapter(): Adapter<Data> = GetIsAiringAllowedQuery_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetIsAiringAllowedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun document(): String = queryText()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
  .selections(GetIsAiringAllowedQuerySelections.getSelections())
  .build()

  /**
   * This fixed identifier belongs to the exact text in queryText, so the two must be changed
   * together.
   */
  public override fun id(): String = "c1d9bc69e4e6cf957817de19aafbe84c001483efb5a7142d594b62659b9cbf50"

  public override fun name(): String = "GetIsAiringAllowed"

  public override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if (other !is GetIsAiringAllowedQuery) return false

    if (rrn != other.rrn) return false

    return true
  }

  public override fun hashCode(): Int = rrn.hashCode()

  public override fun toString(): String = "GetIsAiringAllowedQuery(rrn=$rrn)"

  public companion object {
    /**
     * The rating class list is written into the text as the literal AGE_18 rather than passed as a
     * variable. Changing it means editing this text, the id and the compiled selections.
     */
    public fun queryText(): String = "query GetIsAiringAllowed(\$rrn: ID!) { airtime(id: \$rrn, ratingClassesToConsider: [AGE_18]) { airingAllowed airingAllowedPeriodStart airingAllowedPeriodEnd } }"
  }

  public class Data(
    public val airtime: Airtime,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Data) return false

      if (airtime != other.airtime) return false

      return true
    }

    public override fun hashCode(): Int = airtime.hashCode()

    public override fun toString(): String = "Data(airtime=$airtime)"
  }

  /**
   * The two period fields are typed Any, so their runtime type is whatever the response adapter
   * produces, and equals and hashCode rely on that object's own implementations.
   */
  public class Airtime(
    public val airingAllowed: Boolean,
    public val airingAllowedPeriodStart: Any,
    public val airingAllowedPeriodEnd: Any,
  ) {
    public override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Airtime) return false

      if (airingAllowed != other.airingAllowed) return false
      if (airingAllowedPeriodStart != other.airingAllowedPeriodStart) return false
      if (airingAllowedPeriodEnd != other.airingAllowedPeriodEnd) return false

      return true
    }

    /**
     * On the JVM, Boolean hashes to 1231 for true and 1237 for false, so an allowed result starts
     * from 1231 before the two period hashes are folded in with 31.
     */
    public override fun hashCode(): Int {
      var result = airingAllowed.hashCode()
      result = 31* result + airingAllowedPeriodStart.hashCode()
      result = 31* result + airingAllowedPeriodEnd.hashCode()
      return result
    }

    public override fun toString(): String = "Airtime(airingAllowed=$airingAllowed, airingAllowedPeriodStart=$airingAllowedPeriodStart, airingAllowedPeriodEnd=$airingAllowedPeriodEnd)"
  }
}
