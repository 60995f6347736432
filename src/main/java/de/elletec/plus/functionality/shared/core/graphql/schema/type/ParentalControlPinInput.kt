/*
 * Data class holding one required pin string, plus a companion ObjectType descriptor named
 * "ParentalControlPinInput".
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

data class ParentalControlPinInput(val pin: String) {
    companion object {
        val type: ObjectType = ObjectType.Builder("ParentalControlPinInput").build()
    }
}
