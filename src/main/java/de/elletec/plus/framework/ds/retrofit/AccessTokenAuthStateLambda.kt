/*
 * Suspends until the auth state flow, taken fresh from impl's provider on each call, emits, then
 * returns that first auth state; the scope argument is not read.
 */
package de.elletec.plus.framework.ds.retrofit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AccessTokenAuthStateLambda(private val impl: RetrofitDataSourceImpl) {
    suspend operator fun invoke(it: CoroutineScope) = impl.authStateProvider
        .get()
        .authState.first()
}
