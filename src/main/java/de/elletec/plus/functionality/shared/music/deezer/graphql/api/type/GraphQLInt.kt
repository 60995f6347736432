/*
 * Describes the schema scalar Int as an Apollo CustomScalarType mapped to the Kotlin class name
 * kotlin.Int.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
