/*
 * Defines a GraphQL query without variables that fetches the profiles list, with seven fields for
 * each profile. The generated response adapter parses the reply into Data, whose Profile entries
 * mirror the selection in the operation text. rootField binds that selection to the schema's Query
 * type.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.GetAllUserProfilesQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.GetAllUserProfilesQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType

class GetAllUserProfilesQuery : Query<GetAllUserProfilesQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "058e4163c4600a863d946cf9f7dfba8eded7ea5b05d4a37a853f30d2271f8784"

    override fun name(): String = "GetAllUserProfiles"

    override fun adapter(): Adapter<Data> = GetAllUserProfilesQuery_ResponseAdapter.Data.obj()

    /**
     * The body is left empty because the operation declares no variables, so nothing needs
     * writing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
                    .selections(GetAllUserProfilesQuerySelections.selections).build()

    /**
     * Without variables every instance describes the same request, so equality checks only the
     * class, and hashCode uses the class hash to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetAllUserProfilesQuery::class

    override fun hashCode(): Int = GetAllUserProfilesQuery::class.hashCode()

    companion object {
        val OPERATION_DOCUMENT: String
            get() {
                return "query GetAllUserProfiles { profiles { id accountId imageId jwt name personalizationId type } }"
            }
    }

    data class Data(
        val profiles: List<Profile>,
    ) : Query.Data

    /**
     * Every field, type included, is declared non-null, and the fields follow the order of the
     * selection in OPERATION_DOCUMENT.
     */
    data class Profile(
        val id: String,
        val accountId: String,
        val imageId: String,
        val jwt: String,
        val name: String,
        val personalizationId: String,
        val type: ProfileType,
    )
}
