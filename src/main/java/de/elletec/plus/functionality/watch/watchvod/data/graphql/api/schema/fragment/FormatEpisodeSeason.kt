/*
 * Holds one season of a format episode as a tagged value. __typename names the concrete kind, and
 * the two nullable properties hold either a calendar-style season with year and month, or a
 * numbered one with an optional title override. Which of them is set is decided by the code that
 * builds the value, since this class only stores them. Equality and hashing use all three
 * properties, so two values differ whenever either sub-object differs.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class FormatEpisodeSeason(
  val __typename: String,
  val onAnnualEpisodeSeason: OnAnnualEpisodeSeason?,
  val onOrdinalEpisodeSeason: OnOrdinalEpisodeSeason?
) : Fragment.Data {
  override fun toString(): String = "FormatEpisodeSeason(__typename=$__typename, onAnnualEpisodeSeason=$onAnnualEpisodeSeason, onOrdinalEpisodeSeason=$onOrdinalEpisodeSeason)"

  override fun hashCode(): Int {
    var __result = __typename.hashCode()
    // A null sub-object adds 0, so a value with neither sub-object set hashes as 31 * 31 *
    // __typename.hashCode().
    __result = 31 * __result + (onAnnualEpisodeSeason?.hashCode() ?: 0)
    __result = 31 * __result + (onOrdinalEpisodeSeason?.hashCode() ?: 0)
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FormatEpisodeSeason) return false
    if(__typename != other.__typename) return false
    if(onAnnualEpisodeSeason != other.onAnnualEpisodeSeason) return false
    if(onOrdinalEpisodeSeason != other.onOrdinalEpisodeSeason) return false
    return true
  }

  data class OnAnnualEpisodeSeason(
    val year: Int,
    val month: Int
  ) {
    override fun toString(): String = "OnAnnualEpisodeSeason(year=$year, month=$month)"

    override fun hashCode(): Int {
      // For year 2021 and month 3 this gives 31 * 2021 + 3 = 62654.
      var __result = year
      __result = 31 * __result + month
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnAnnualEpisodeSeason) return false
      if(year != other.year) return false
      if(month != other.month) return false
      return true
    }
  }

  data class OnOrdinalEpisodeSeason(
    val titleOverride: String?,
    val ordinal: Int
  ) {
    override fun toString(): String = "OnOrdinalEpisodeSeason(titleOverride=$titleOverride, ordinal=$ordinal)"

    override fun hashCode(): Int {
      // A null titleOverride hashes to 0 through Kotlin's nullable hashCode extension, which
      // leaves the result equal to ordinal.
      var __result = titleOverride.hashCode()
      __result = 31 * __result + ordinal
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnOrdinalEpisodeSeason) return false
      if(titleOverride != other.titleOverride) return false
      if(ordinal != other.ordinal) return false
      return true
    }
  }
}
