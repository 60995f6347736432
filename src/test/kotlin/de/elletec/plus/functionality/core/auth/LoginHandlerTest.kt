/*
 * Drives LoginHandler with the fakes from AuthTestDoubles on Dispatchers.Unconfined. Work it
 * launches runs inside each call up to its first suspension, so state can be asserted right after
 * logIn returns. A CompletableDeferred holds the sign-in open so the pending state and duplicate
 * calls can be observed.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.auth.model.ProfileSelectionCommand
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-in (job M1): one at a time, a result until consumed, the profile step after the tokens. */
class LoginHandlerTest {

    private val reader = FakeJwtReader()
    private val repository = FakeAuthenticationRepository(AppAuthState.Guest(reader, accessToken = null))
    private val profiles = FakeProfilesRepository()
    private val handler = LoginHandler(
        SilentLogger, repository, profiles,
        IsSingleProfileAccountUseCase(GetMaxAmountOfProfilesUseCase(repository)), Dispatchers.Unconfined,
    )

    @Test
    fun `a sign-in is pending until its tokens arrive, then selects the profile and waits to be consumed`() = runBlocking {
        val tokens = CompletableDeferred<LoadEvent.Result<Unit>>()
        var signIns = 0
        repository.onLogIn = { signIns++; tokens.await() }

        // The second call arrives while the first is pending and is expected to be dropped:
        // signIns stays 1 and the result carries the first call's POP_UPSELL.
        handler.logIn(FollowUpCommand.POP_UPSELL)
        handler.logIn(FollowUpCommand.NONE)
        assertEquals(LoginHandlerState.LoginIsPending, handler.state.value)
        assertEquals(1, signIns)

        // The signed-in state is set before the tokens complete, so the handler's profile step
        // finds it.
        repository.state.value = AppAuthState.SignedIn(reader, idToken = "id", accessToken = "access", refreshToken = "refresh")
        tokens.complete(LoadEvent.Success(Unit))
        assertEquals(
            LoginHandlerState.Result.Success(ProfileSelectionCommand.SINGLE_PROFILE, FollowUpCommand.POP_UPSELL),
            handler.state.value,
        )
        assertEquals(1, profiles.selections)

        // An unconsumed result also blocks a new sign-in; only consuming it returns the handler to
        // Idle.
        handler.logIn(FollowUpCommand.NONE)
        assertEquals(1, signIns)
        NotifyLoginResultConsumedUseCase(handler).execute()
        assertEquals(LoginHandlerState.Idle, handler.state.value)
    }

    @Test
    fun `a cancelled sign-in returns to idle, a failed profile step reports its error`() = runBlocking {
        // A failed sign-in is expected to end in Idle, not in an error result.
        repository.onLogIn = { LoadEvent.Error(CoreError.Auth.Unauthorized) }
        LogInUseCase(handler).logIn()
        assertEquals(LoginHandlerState.Idle, handler.state.value)

        repository.onLogIn = { LoadEvent.Success(Unit) }
        // The fetch error is not passed on as it is; the expected result is FetchProfilesFailed.
        profiles.fetched = LoadEvent.Error(CoreError.Api.NotFound)
        LogInUseCase(handler).logIn()
        assertEquals(LoginHandlerState.Result.Error(CoreError.Login.FetchProfilesFailed), handler.state.value)
    }
}
