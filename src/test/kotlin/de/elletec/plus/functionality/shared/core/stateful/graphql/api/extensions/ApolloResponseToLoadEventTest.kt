/*
 * Tests toLoadEvent, which turns an ApolloResponse for GetAllUserProfilesQuery into a LoadEvent.
 * response() builds a response with optional data, GraphQL errors and an HTTP status, and load()
 * runs the conversion with a mapper that ignores the error list. When data is present, the
 * mapper's result decides the event, and response errors are only logged as warnings if the mapper
 * fails and reporting is on. When data is missing, the event is chosen from the HTTP status and
 * the errors' messages and codes. The logger records only the tags of warnings, so the tests can
 * check what was reported.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.network.http.HttpInfo
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetAllUserProfilesQuery
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.plus.utils.core.loading.error.SearchError
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a GraphQL response becomes a LoadEvent: data and mapper outcomes, and errors without data. */
class ApolloResponseToLoadEventTest {

    /**
     * Only warnings are recorded, and only their tag; every other level is discarded.
     */
    private val warnings = mutableListOf<String>()
    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) { warnings += "$tag" }
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }
    /**
     * Empty data is enough: the tests only need data to be present, not to contain anything.
     */
    private val data = GetAllUserProfilesQuery.Data(profiles = emptyList())

    /**
     * An HttpInfo with the status is attached only when a status is given, so calls without one
     * have no HTTP context at all.
     */
    private fun response(
        data: GetAllUserProfilesQuery.Data?,
        errors: List<Error>? = null,
        status: Int? = null,
    ) = ApolloResponse.Builder(GetAllUserProfilesQuery(), UUID.randomUUID(), data)
        .errors(errors)
        .apply { if (status != null) addExecutionContext(HttpInfo(0, 0, status, emptyList())) }
        .build()

    /**
     * A code, if given, goes into the error's extensions under the key "code".
     */
    private fun error(message: String, code: String? = null) =
        Error(message, null, null, code?.let { mapOf("code" to it) }, null)

    private fun <R> load(r: ApolloResponse<GetAllUserProfilesQuery.Data>, report: Boolean = true, mapper: (GetAllUserProfilesQuery.Data) -> R?) =
        runBlocking { r.toLoadEvent(logger, report) { d, _ -> mapper(d) } }

    @Test
    fun dataIsMappedAndMapperFailuresBecomeParsingErrors() {
        // The mapper's value becomes the Success payload: zero profiles gives Success(0).
        assertEquals(LoadEvent.Success(0), load(response(data)) { it.profiles.size })
        // A null result and a thrown exception both end as a Parsing error.
        assertEquals(LoadEvent.Error(CoreError.Client.Parsing), load(response(data)) { null })
        assertEquals(LoadEvent.Error(CoreError.Client.Parsing), load(response(data)) { throw IllegalStateException() })
        // an error the mapper throws itself is kept
        assertEquals(LoadEvent.Error(CoreError.Api.NotFound), load(response(data)) { throw LoadEvent.Error(CoreError.Api.NotFound) })
    }

    @Test
    fun responseErrorsAreReportedOnlyOnFailureAndWhenAsked() {
        // The response carries both data and a GraphQL error with the message "partial".
        val withErrors = response(data, listOf(error("partial")))
        // A mapper that succeeds logs nothing, even though the response has errors.
        load(withErrors) { it }
        assertEquals(emptyList<String>(), warnings)
        // A failing mapper with report = false logs nothing either.
        load(withErrors, report = false) { null!! }
        assertEquals(emptyList<String>(), warnings)
        // Only a failing mapper with report = true logs, once, with the error's message joined
        // into the tag.
        load(withErrors) { null!! }
        assertEquals(listOf("response.errors partial"), warnings)
    }

    @Test
    fun missingDataIsClassifiedByStatusAndErrors() {
        // With no data, HTTP 401 gives Unauthorized. So does an error message containing "401
        // (Unauthorized)" when there is no status at all.
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), load(response(null, status = 401)) { it })
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), load(response(null, listOf(error("401 (Unauthorized) token")))) { it })
        // The error's "code" extension can select a search-specific error.
        assertEquals(
            LoadEvent.Error(SearchError.SmartSearchNonResponsive),
            load(response(null, listOf(error("busy", "SMART_SEARCH_NON_RESPONSIVE")))) { it },
        )
        // Any other missing-data case, here an unrecognised message with status 500, gives
        // NoContent.
        assertEquals(LoadEvent.Error(CoreError.Api.NoContent), load(response(null, listOf(error("boom")), status = 500)) { it })
    }
}
