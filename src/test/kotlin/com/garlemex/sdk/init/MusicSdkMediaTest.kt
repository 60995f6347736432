/*
 * Builds the SDK's services by running its initializers in a fixed order against one
 * ServiceContainer, signs a user in at the local backend, then resolves a track through a
 * TrackTokenProvider wired from registry services. The backend's address is published as the
 * plus.backend system property while the test runs, and the URL fetcher is pointed directly at the
 * backend's media path. A second lookup with a licence other than the registered one must fail
 * with the invalid-licence error.
 */
package com.garlemex.sdk.init

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.c.modules.clientKey
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.media.MediaIds
import com.garlemex.sdk.internal.media.TrackFetcher
import com.garlemex.sdk.internal.media.TrackProvider
import com.garlemex.sdk.internal.media.url.TrackTokenProvider
import com.garlemex.sdk.internal.media.url.TrackUrlFetcher
import com.garlemex.sdk.internal.mediaerror.LicenseTokenError
import com.garlemex.sdk.internal.mediaerror.PlaybackError
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The media URL provider of the SDK's player chain: signed in at the stand-in, it resolves a track's URL there. */
@RunWith(RobolectricTestRunner::class)
class MusicSdkMediaTest {

    /**
     * Runs when the test instance is built, so the backend is up and its URL published before any
     * initializer runs.
     */
    private val backend = StandInBackend.start().also { System.setProperty("plus.backend", it.baseUrl) }

    @After
    fun stop() {
        backend.stop()
        // Cleared so later tests in the same JVM don't read a stopped backend's address.
        System.clearProperty("plus.backend")
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aSignedInUsersTrackTokenIsResolvedToItsUrlAndAForeignLicenceIsRefused() {
        // Each initializer below receives this same container through its lambda.
        val registry = ServiceContainer()
        val context = RuntimeEnvironment.getApplication()
        DeezerRuntimeInitializer { registry }.create(context)
        DeezerNetworkRuntimeInitializer { registry }.create(context)
        DeezerInternalAuthenticationInitializer { registry }.create(context)
        DeezerNetworkPipeInitializer { registry }.create(context)
        DeezerPlayerRuntimeInitializer { registry }.create(context)
        DeezerPlayerEngineInitializer { registry }.create(context)
        DeezerPlayerRepositoryInitializer { registry }.create(context)
        DeezerGateKeepRepositoryInitializer { registry }.create(context)
        DeezerInternalPlayerInitializer { registry }.create(context)
        // The partner token the main API hands out (getDeezerToken) signs the music user in.
        val signedIn = CompletableFuture<Any>()
        // Both callbacks complete the same future, so success and failure alike end the wait; only
        // success is expected to complete it with Unit.
        registry.getRequired(DeezerAuthentication::class).authenticate("stand-in-music-token", createCallback(signedIn::complete, signedIn::complete))
        assertEquals(Unit, signedIn.get(10, TimeUnit.SECONDS))

        // The fetcher's URL lambda yields the backend's media path; TrackProvider loads through
        // the registered MediaLoader, with Clock2 as its clock.
        val provider = TrackTokenProvider(
            TrackUrlFetcher(registry.getRequired(NetworkMonitor::class), { backend.baseUrl + "/music/media" }, registry.getRequired(HttpClientProvider::class)),
            TrackProvider(TrackFetcher(registry.getRequired(MediaLoader::class), Clock2)),
        )
        // The track token load blocks on the network: never on the main thread.
        val worker = Executors.newSingleThreadExecutor()
        try {
            // An assertion that fails on the worker comes back through get as an
            // ExecutionException and fails the test; so does a wait longer than 30 seconds.
            worker.submit {
                // The registered licence is a () -> String stored under clientKey; this unchecked
                // cast is why the test suppresses the warning.
                val licence = (registry.getRequired(Function0::class, clientKey) as () -> String)()
                // With the format list 3, 1 the backend answers with the clear.wav URL naming
                // MP3_320.
                val media = provider.getTrackToken(licence, MediaIds.create("3135553", null, "0"), intArrayOf(3, 1))
                assertEquals("${backend.baseUrl}/media/clear.wav?track=3135553&format=MP3_320", media.url)

                // A PlaybackError is caught and kept; if none is thrown the value is null and the
                // assertSame below fails.
                val refused = try {
                    provider.getTrackToken("another-licence", MediaIds.create("3135553", null, "0"), intArrayOf(1))
                    null
                } catch (e: PlaybackError) {
                    e
                }
                // assertSame, since the expected error is the single InvalidLicenseTokenError
                // value.
                assertSame(LicenseTokenError.InvalidLicenseTokenError, refused)
            }.get(30, TimeUnit.SECONDS)
        } finally {
            // Runs even when get times out or rethrows a failure from the worker.
            worker.shutdown()
        }
    }
}
