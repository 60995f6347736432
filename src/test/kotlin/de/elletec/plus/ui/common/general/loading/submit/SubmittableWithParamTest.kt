/*
 * Drives SubmittableWithParam, a ViewModel extension taking a scope and a function from parameter
 * to flow, and reads its state flow after each step. With the Unconfined dispatcher, work started
 * by submit runs in the caller's thread until it suspends, so each first() sees the state the step
 * just produced.
 */
package de.elletec.plus.ui.common.general.loading.submit

import androidx.lifecycle.ViewModel
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A submit (save, delete, add to favourites ...) runs through Loading to its result or error; reset goes back. */
class SubmittableWithParamTest {

    /**
     * An empty ViewModel, needed only as the receiver of the extension.
     */
    private val viewModel = object : ViewModel() {}
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun `a submit is loading until its result arrives, and reset returns to idle`() = runBlocking {
        // The deferred keeps the submit's flow suspended, holding the state at Loading until it is
        // completed.
        val answer = CompletableDeferred<String>()
        val submittable = viewModel.SubmittableWithParam<String, String>(scope) { name -> flow { emit("saved ${answer.await()} $name") } }
        assertEquals(SubmitLoadingState.Idle, submittable.flow.first())

        submittable.submit("Anna")
        assertEquals(SubmitLoadingState.Loading, submittable.flow.first())

        // Completing it resumes the flow, so "saved profile Anna" is already the state at the next
        // read.
        answer.complete("profile")
        assertEquals(SubmitLoadingState.Success("saved profile Anna"), submittable.flow.first())

        submittable.reset()
        assertEquals(SubmitLoadingState.Idle, submittable.flow.first())
    }

    @Test
    fun `a failing submit ends as an error that keeps its cause`() = runBlocking {
        val cause = IllegalStateException("backend refused")
        // The flow throws as soon as it is collected, without emitting.
        val submittable = viewModel.SubmittableWithParam<String, String>(scope) { flow { throw cause } }

        submittable.submit("Anna")

        val state = submittable.flow.first()
        assertTrue(state is SubmitLoadingState.Error)
        val error = (state as SubmitLoadingState.Error).error
        assertTrue(error is AppError.Unknown)
        // assertSame requires the very thrown exception inside AppError.Unknown, not an equal one.
        assertSame(cause, (error as AppError.Unknown).throwable)
    }
}
