/*
 * Suspends until the auth state flow from impl's provider emits, and returns that first state; the
 * scope argument is not read.
 */
package de.elletec.plus.framework.ds.retrofit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UserInfoAuthStateLambda(private val impl: RetrofitDataSourceImpl) {
    suspend operator fun invoke(it: CoroutineScope) = with(impl) {
        authStateProvider.get().authState.first()
    }
}
