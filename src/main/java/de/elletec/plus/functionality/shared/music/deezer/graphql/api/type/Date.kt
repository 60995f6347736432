/*
 * Registers the schema scalar Date as an Apollo CustomScalarType whose Kotlin class name is
 * kotlin.Any.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.CustomScalarType

public class Date {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
