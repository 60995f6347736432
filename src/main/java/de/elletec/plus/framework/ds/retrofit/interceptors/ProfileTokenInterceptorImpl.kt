/*
 * Attaches the selected profile's token as a profile header when one exists, and otherwise
 * forwards the request untouched.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import javax.inject.Inject

import dagger.Lazy
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.interactor.common.ProfileTokenInterceptor
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ProfileTokenInterceptorImpl @Inject constructor(
    private val profilesRepository: Lazy<ProfilesRepository>
): ProfileTokenInterceptor {

    private fun Request.withProfileToken(token: String): Request =
        this.newBuilder()
            .header(InterceptorConstants.HEADER_RTLPLUS_PROFILE, token)
            .build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Blocks the network thread for the first selected profile; firstOrNull yields null when
        // the flow completes empty, so having no profile means no header instead of an exception.
        val selectedProfile = runBlocking {
            profilesRepository.get().getSelectedProfile().firstOrNull()
        }

        // A profile without a token also falls through to the plain request.
        selectedProfile?.token?.let {
            return chain.proceed(request.withProfileToken(it))
        }

        return chain.proceed(request)
    }
}
