package de.seltato.everest

import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

/** Log-in and the re-login by stored token that the start runs once the login has expired. */
@RunWith(SeltatoTestRunner::class)
class EverestLoginTest {

    @Test
    fun loginRefusesAWrongPasswordAndStoresTheUserOnSuccess() {
        val refused = await(NetworkServiceClient.login("zuschauer@example.org", "falsch", "device-1")).exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertFalse(AppSession.hasUserToken())

        val user = await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        assertEquals("u1", user.id)
        assertTrue(AppSession.hasUserToken())
        assertEquals("c-1001", AppSession.getClientId())
    }

    @Test
    fun reLoginKeepsAValidTokenAndLogsOutOnARefusedOne() {
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()

        assertEquals("u1", await(NetworkServiceClient.reLogin2()).getOrThrow().id)
        assertTrue(AppSession.hasUserToken())

        PrefsHelper.saveString("user_token", "not-a-token")
        val refused = await(NetworkServiceClient.reLogin2()).exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertFalse(AppSession.hasUserToken())
    }
}
