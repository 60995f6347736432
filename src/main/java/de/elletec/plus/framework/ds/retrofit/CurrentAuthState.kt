/*
 * Suspends until the provider's authState flow emits, then returns that first value.
 */
package de.elletec.plus.framework.ds.retrofit

import kotlinx.coroutines.flow.first

internal suspend fun currentAuthState(impl: RetrofitDataSourceImpl) = impl.authStateProvider.get().authState.first()
