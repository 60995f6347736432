/*
 * Input with a required email; firstName and salutation default to Optional.Absent and may be left
 * out.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class NewsletterRegister(
    val email: String,
    val firstName: Optional<String?> = Optional.Absent,
    val salutation: Optional<Salutation?> = Optional.Absent,
)
