/*
 * Adds a fixed client id header and the app's version name header to every request before passing
 * it on.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import android.content.pm.PackageInfo
import de.elletec.plus.interactor.common.AudiobooksListenProgressHeadersInterceptor
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class AudiobooksListenProgressHeadersInterceptorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AudiobooksListenProgressHeadersInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Looked up from the package manager on every request rather than cached.
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        val original: Request = chain.request()
        // addHeader appends, so a request that already carries these headers ends up with
        // duplicates; a null versionName is sent as an empty value.
        val request: Request = original.newBuilder()
            .addHeader("rtlplus-client-id", "Android")
            .addHeader("rtlplus-client-version", packageInfo.versionName ?: "")
            .build()

       return chain.proceed(request)
    }
}
