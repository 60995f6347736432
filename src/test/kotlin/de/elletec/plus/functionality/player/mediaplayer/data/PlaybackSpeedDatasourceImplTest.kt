package de.elletec.plus.functionality.player.mediaplayer.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The speed sheet's choice (G6) is stored per profile: the data source is unscoped, so the speed use cases each hold
 * an instance of their own, and a speed one stores must be what another reads.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackSpeedDatasourceImplTest {

    @Test
    fun `a speed stored through one instance is read back through another, for its profile only`() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val setter = PlaybackSpeedDatasourceImpl(Dispatchers.IO, context)
        val getter = PlaybackSpeedDatasourceImpl(Dispatchers.IO, context)

        setter.setPlaybackSpeed(1.5f, "noProfile")

        assertEquals(1.5f, withTimeout(10_000) { getter.getPlaybackSpeed("noProfile").first { it != null } })
        assertNull(getter.getPlaybackSpeed("profile-2").first())
    }
}
