/*
 * Hand-written fakes for the auth tests in this package. They are a JWT reader whose only answer
 * is an expiry looked up in a map, and a logger that drops everything. There is also an
 * authentication repository whose state tests set directly and whose refresh and sign-in results
 * are swappable lambdas, and a profiles repository with a scripted fetch. Tests reassign the
 * public vars between steps to script a scenario. They read the counters to check how often
 * refresh, sign-in and default-profile selection ran.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** Tokens are "<name>.<base64 JSON payload>.sig"; expiry (seconds) is looked up by token. */
internal class FakeJwtReader(val expiry: MutableMap<String, Long> = mutableMapOf()) : JWTReader {
    override fun readIssuedAtTime(accessToken: String?): Long? = null
    /**
     * A token with no entry, including null, has no expiry; every other claim this reader returns
     * is null.
     */
    override fun readExpireDate(accessToken: String?): Long? = expiry[accessToken]
    override fun readJit(accessToken: String): String? = null
    override fun readUid(accessToken: String): String? = null
    override fun readPermissions(accessToken: String): Permissions? = null
    override fun readProfileId(accessToken: String): String? = null
    override fun readHasPurSubscription(accessToken: String?): Boolean? = null
    override fun readDeprecatedDefaultProfilePersonalizationId(accessToken: String): String? = null
    override fun readEmail(accessToken: String): String? = null
    override fun readProfileType(accessToken: String): String? = null
    override fun readBirthDate(accessToken: String): Date? = null
}

internal object SilentLogger : Logger {
    override fun verbose(tag: String?, msg: String) = Unit
    override fun d(tag: String?, msg: String) = Unit
    override fun i(tag: String?, msg: String) = Unit
    override fun w(tag: String?, msg: String) = Unit
    override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
    override fun reportError(throwable: Throwable, traceId: String?) = Unit
    override fun leaveBreadcrumb(text: String) = Unit
}

/** Holds the auth state; refresh and sign-in run the given actions. */
internal class FakeAuthenticationRepository(initial: AppAuthState) : AuthenticationRepository {
    /**
     * Exposed as authState. Tests assign its value to simulate tokens arriving or changing, and
     * nothing in this fake changes it on its own.
     */
    val state = MutableStateFlow(initial)
    var refreshCalls = 0
    /**
     * By default the refresh reports the token valid without touching state, so a refresh that
     * must supply a token has to be scripted.
     */
    var onRefresh: suspend () -> LoadEvent.Result<RefreshTokenIfInvalidResult> =
        { LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_VALID_NO_REFRESH) }
    var onLogIn: suspend () -> LoadEvent.Result<Unit> = { LoadEvent.Success(Unit) }

    override val authState: Flow<AppAuthState> = state
    override suspend fun refreshAuthState(skipRetries: Boolean): LoadEvent.Result<RefreshTokenIfInvalidResult> {
        // Counted before the lambda runs and whatever skipRetries is, so a failed refresh still
        // counts.
        refreshCalls++
        return onRefresh()
    }
    override fun handleToken(token: Flow<*>): Flow<*> = token
    override suspend fun logIn(): LoadEvent.Result<Unit> = onLogIn()
    /**
     * A new shared flow that nothing emits to, so a collector of it waits indefinitely.
     */
    override fun observeTokens(): Flow<LoadEvent.Error> = MutableSharedFlow()
    /**
     * These observe flows complete at once, and clearing the session or logging out changes
     * nothing.
     */
    override fun observeLogout(): Flow<*> = emptyFlow<Unit>()
    override fun observeLoginState(): Flow<*> = emptyFlow<Unit>()
    override fun clearSession() = Unit
    override suspend fun logOut() = Unit
    override fun loginWithTelekom(telekomToken: String): Flow<LoadEvent<*>> = emptyFlow<LoadEvent<Unit>>()
}

internal class FakeProfilesRepository(var fetched: LoadEvent<List<Profile>> = LoadEvent.Success(emptyList())) : ProfilesRepository {
    /**
     * Counts calls to setDefaultProfileAsSelected, the only profile write this fake records.
     */
    var selections = 0
    /** The fetch's request (a real one asks for the access token first). */
    var onFetch: suspend () -> Unit = {}
    /**
     * onFetch runs when the flow is collected, before Loading. A suspending onFetch therefore
     * delays both emissions. fetched is read only after it returns, so a test can change it
     * between collections.
     */
    override fun getProfiles(): Flow<LoadEvent<List<Profile>>> = flow { onFetch(); emit(LoadEvent.Loading); emit(fetched) }
    override fun getSelectedProfile(): Flow<Profile?> = emptyFlow()
    override fun getProfile(id: String): Flow<Profile?> = emptyFlow()
    override suspend fun setSelectedProfile(profileId: String): Profile? = null
    override suspend fun setDefaultProfileAsSelected() {
        selections++
    }
    override fun addProfile(params: AddProfileParams): Flow<LoadEvent<Unit>> = emptyFlow()
    override fun updateProfile(params: UpdateProfileParams): Flow<LoadEvent<Unit>> = emptyFlow()
    override fun deleteProfile(id: String): Flow<LoadEvent<Unit>> = emptyFlow()
    override fun getDefaultProfile(): Flow<List<Profile>> = emptyFlow()
}
