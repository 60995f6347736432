/*
 * Defines the GraphQL mutation that deletes one user profile by its ID and gets back a boolean
 * result. The operation text, a fixed identifier and a name describe the request.
 * serializeVariables passes the id to a generated variables adapter, and adapter() supplies the
 * parser that turns the response into Data. rootField ties the selection set to the schema's
 * Mutation type.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.DeleteUserProfileMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.DeleteUserProfileMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.DeleteUserProfileMutationSelections

/**
 * Equality and the hash depend only on id, so two instances built for the same profile compare as
 * one request.
 */
class DeleteUserProfileMutation(val id: String) : Mutation<DeleteUserProfileMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The same constant string is returned for every instance, whatever id holds.
     */
    override fun id(): String = "62f25b02c570203c5ac9707708015e24403f3039b9eef49832d16faeab1bc12c"

    override fun name(): String = "DeleteUserProfile"

    override fun adapter(): Adapter<Data> = DeleteUserProfileMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DeleteUserProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
                    .selections(DeleteUserProfileMutationSelections.selections).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteUserProfileMutation) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "DeleteUserProfileMutation(id=${id})"

    companion object {
        val OPERATION_DOCUMENT: String
            get() {
                // ${'$'} yields a literal dollar sign, so the text contains the GraphQL variable
                // $id rather than a Kotlin template; that variable feeds the profileId argument of
                // deleteProfile.
                return "mutation DeleteUserProfile(${'$'}id: ID!) { deleteProfile(profileId: ${'$'}id) }"
            }
    }

    /**
     * deleteProfile is declared as a non-null Boolean, so a parsed response always carries a value
     * here.
     */
    data class Data(
        val deleteProfile: Boolean,
    ) : Mutation.Data
}
