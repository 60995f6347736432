/*
 * Tests TelekomSsiStateManagerImpl over hand-built fakes: a guest auth state, a repository that
 * yields one partner token with the login status under test, an authentication repository that
 * records each token passed to loginWithTelekom, and a settings repository whose quality
 * preference is an in-memory flag starting at false. Every other collaborator either answers with
 * null or throws, so a call the tests did not plan for fails loudly. Each test calls
 * checkForTelekomTokenAvailability once and then checks the first emitted state or the recorded
 * logins.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomLoginStatus
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Partner sign-on: a token whose terms need consent asks for it; an allowed one without terms signs in with it. */
class TelekomSsiStateManagerTest {
    /**
     * Tokens handed to loginWithTelekom, in call order; JUnit 4 creates a new instance for each
     * test method, so every test starts with an empty list.
     */
    private val logins = mutableListOf<String>()

    /**
     * Builds a JDK dynamic proxy for interface T and answers every call from the method name
     * alone, ignoring the arguments; reified is needed to reach T::class.java at runtime, and
     * Proxy only accepts interfaces.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun manager(status: TelekomLoginStatus): TelekomSsiStateManagerImpl {
        // The JWT reader answers every member with null, so the guest carries no readable token.
        val guest = AppAuthState.Guest(stub<JWTReader> { null }, accessToken = null)
        // In-memory preference starting at false; setValue writes the same flow that value reads,
        // so the two always agree.
        val consentGiven = object : Preference<Boolean> {
            override val values = MutableStateFlow(false)
            override val value get() = values.value
            override suspend fun setValue(value: Boolean) { values.value = value }
            override fun clear() = Unit
        }
        // Only observeLogout gets an answer, an empty flow; any other member throws with its own
        // name, which shows at once which unexpected call was made.
        val authentication = stub<AuthenticationRepository> { name -> if (name == "observeLogout") emptyFlow<Unit>() else error(name) }
        return TelekomSsiStateManagerImpl(
            object : AuthStateProvider { override val authState = flowOf(guest) },
            object : TelekomSsiRepository {
                // Emits a single success carrying the fixed token "partner-token" and the status
                // under test, then completes.
                override fun getTelekomSsiStatus(): Flow<LoadEvent<TelekomSsiState.TokenAvailable>> =
                    flowOf(LoadEvent.Success(TelekomSsiState.TokenAvailable("partner-token", status)))
            },
            object : AuthenticationRepository by authentication {
                override fun observeLogout(): Flow<*> = emptyFlow<Unit>()
                // Records the token before reporting success, and the second test waits on exactly
                // this record.
                override fun loginWithTelekom(telekomToken: String): Flow<LoadEvent<*>> {
                    logins += telekomToken
                    return flowOf(LoadEvent.Success(Unit))
                }
            },
            stub<SettingsRepository> { name -> if (name == "getQualityPreference") consentGiven else error(name) },
            stub<ProfilesRepository> { error(it) },
            Dispatchers.Unconfined,
            SendErrorLogUseCase(stub<ErrorLoggingRepository> { null }),
            DeviceType.Phone,
        )
    }

    @Test
    fun termsToAcceptShowTheConsentDialogAndLogInNothing() = runBlocking {
        // Terms must be shown, even though partner login is allowed.
        val manager = manager(TelekomLoginStatus("sub", shouldDisplayTos = true, isPartnerLoginAllowed = true))
        manager.checkForTelekomTokenAvailability()
        // withTimeout bounds the wait to 5 s, so a manager that never emits fails the test instead
        // of hanging it.
        assertEquals(TelekomSsiNavigationCommand.ShowConsentDialog, withTimeout(5_000) { manager.getState().first() })
        // Nothing was signed in while consent is still outstanding.
        assertEquals(emptyList<String>(), logins)
    }

    @Test
    fun anAllowedTokenWithoutTermsSignsInWithThatToken() = runBlocking {
        val manager = manager(TelekomLoginStatus("sub", shouldDisplayTos = false, isPartnerLoginAllowed = true))
        manager.checkForTelekomTokenAvailability()
        // The login happens asynchronously, so the test polls every 10 ms for at most 5 s until a
        // token has been recorded.
        withTimeout(5_000) { while (logins.isEmpty()) kotlinx.coroutines.delay(10) }
        assertEquals(listOf("partner-token"), logins)
    }
}
