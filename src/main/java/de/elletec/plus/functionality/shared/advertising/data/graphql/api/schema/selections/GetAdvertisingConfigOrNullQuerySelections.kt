/*
 * Describes, as a prebuilt Apollo selection tree, what the advertisingConfigOrNull query requests:
 * its fields, its arguments and the GraphQL type of each. The root field takes three arguments
 * bound to the operation variables device, advertisingConfigId and platform. It selects a required
 * list of slots and an optional ssai block. Each slot carries an ad call, offset, skippable, an ad
 * type and three bumper lists (openers, bumpers, closers) that share the url/forcePlay shape.
 * Apollo's runtime reads this tree through __root, so it has to match the query text and the
 * generated response models.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdCallParameter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Advertising
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdvertisingSlot
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Bumper
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Ssai

/**
 * Stateless apart from the immutable tree, which is built once when the object is initialised.
 */
public object GetAdvertisingConfigOrNullQuerySelections {
  /**
   * Type wrappers encode nullability. list().notNull() is a required list whose items may be null,
   * while notNull().list().notNull() on adCallParameters also forbids null items. Fields with a
   * bare type, such as adCall, forcePlay, adType and ssai, may come back null. Argument names
   * follow the schema and their values name operation variables, so id is filled from
   * advertisingConfigId.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertisingConfigOrNull", 
      type = Advertising.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "device", 
        value = CompiledVariable("device")
      ).build(),
      CompiledArgument.Builder(
        name = "id", 
        value = CompiledVariable("advertisingConfigId")
      ).build(),
      CompiledArgument.Builder(
        name = "platform", 
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(listOf(
      CompiledField.Builder(
        name = "slots", 
        type = AdvertisingSlot.type.list().notNull()
      )
      .selections(listOf(
        CompiledField.Builder(
          name = "adCall", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "offset", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "skippable", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "openers", 
          type = Bumper.type.list().notNull()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "url", 
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "forcePlay", 
            type = GraphQLBoolean.type
          )
          .build()
        ))
        .build(),
        CompiledField.Builder(
          name = "bumpers", 
          type = Bumper.type.list().notNull()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "url", 
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "forcePlay", 
            type = GraphQLBoolean.type
          )
          .build()
        ))
        .build(),
        CompiledField.Builder(
          name = "closers", 
          type = Bumper.type.list().notNull()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "url", 
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "forcePlay", 
            type = GraphQLBoolean.type
          )
          .build()
        ))
        .build(),
        CompiledField.Builder(
          name = "adType", 
          type = AdType.type
        )
        .build()
      ))
      .build(),
      CompiledField.Builder(
        name = "ssai", 
        type = Ssai.type
      )
      .selections(listOf(
        CompiledField.Builder(
          name = "adCallParameters", 
          type = AdCallParameter.type.notNull().list().notNull()
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type.notNull()
          )
          .build()
        ))
        .build()
      ))
      .build()
    ))
    .build()
  )

  /**
   * Runtime entry point; it exposes the same list instance as root.
   */
  public val __root: List<CompiledSelection> = root
}
