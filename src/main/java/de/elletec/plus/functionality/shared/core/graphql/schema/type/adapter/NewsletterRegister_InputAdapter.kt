/*
 * Writes NewsletterRegister as GraphQL input fields into an object the caller has opened and
 * cannot read it back. email is written on every call, while firstName and salutation appear only
 * when their Optional is Present.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.NewsletterRegister

public object NewsletterRegister_InputAdapter : Adapter<NewsletterRegister> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsletterRegister {
    // Always throws, since this adapter supports only the write direction.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewsletterRegister,
  ) {
    // email has no Optional wrapper and StringAdapter takes a non-null String, so this pair is
    // written every time.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      // An absent firstName is left out, while Present(null) writes "firstName": null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      // nullable() lets Present(null) come out as "salutation": null; a non-null value is passed
      // on to Salutation_ResponseAdapter.
      Salutation_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.salutation)
    }
  }
}
