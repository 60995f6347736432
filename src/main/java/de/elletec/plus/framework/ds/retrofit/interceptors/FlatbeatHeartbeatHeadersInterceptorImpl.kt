/*
 * Adds the same client id and app version name headers as the audiobook progress interceptor to
 * every request.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import android.content.pm.PackageInfo
import de.elletec.plus.interactor.common.FlatbeatHeartbeatHeadersInterceptor
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class FlatbeatHeartbeatHeadersInterceptorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FlatbeatHeartbeatHeadersInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Package info is read per request; addHeader appends rather than replaces, and a missing
        // versionName becomes an empty header value.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("rtlplus-client-id", "Android")
                .addHeader("rtlplus-client-version", packageInfo.versionName ?: "")
                .build()
        )
    }
}
