/*
 * Runs LegalTextRepositoryImpl over a counting remote source whose answer can be swapped, and a
 * local store on the Robolectric application with the unconfined dispatcher. load skips Loading
 * and takes the first result. The test reads IMPRINT twice and PRIVACY once, and uses the call
 * counter to tell a local hit from a remote fetch.
 */
package de.elletec.plus.functionality.core.legal.text

import de.elletec.plus.functionality.core.legal.text.data.LegalTextRepositoryImpl
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.LegalTextGraphQlDataSource
import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSourceImpl
import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Legal pages (job M7): a fetched text is kept and served from the device that day; none at all is NoContent. */
@RunWith(RobolectricTestRunner::class)
class LegalTextRepositoryTest {

    private class Remote(var answer: LoadEvent.Result<LegalText>) : LegalTextGraphQlDataSource {
        var calls = 0
        /**
         * Each call bumps calls and emits Loading, then the answer held at the moment of the call.
         */
        override fun getLegalText(textType: LegalTextType): Flow<LoadEvent<LegalText>> {
            calls++
            return flowOf(LoadEvent.Loading, answer)
        }
    }

    private val remote = Remote(LoadEvent.Success(LegalText("<p>Imprint</p>", "3")))
    private val repository = LegalTextRepositoryImpl(
        remote,
        LocalLegalTextDataSourceImpl(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined),
    )

    private suspend fun load(type: LegalTextType) = repository.getLegalText(type).first { it is LoadEvent.Result<*> }

    @Test
    fun `a fetched text is served locally the same day, a type never fetched and not answered is NoContent`() = runBlocking {
        // The expected text has an empty second field although the remote sent "3", so equality
        // requires the repository to serve it that way.
        val imprint = LoadEvent.Success(LegalText("<p>Imprint</p>", ""))
        assertEquals(imprint, load(LegalTextType.IMPRINT))

        // Had the remote been asked again, this error would be the result.
        remote.answer = LoadEvent.Error(CoreError.Api.NoContent)
        assertEquals(imprint, load(LegalTextType.IMPRINT))
        // One remote call for two reads, so the second IMPRINT load was served from the device.
        assertEquals(1, remote.calls)

        // PRIVACY has nothing stored, so the remote is asked and its NoContent error is passed
        // through.
        assertEquals(LoadEvent.Error(CoreError.Api.NoContent), load(LegalTextType.PRIVACY))
        assertEquals(2, remote.calls)
    }
}
