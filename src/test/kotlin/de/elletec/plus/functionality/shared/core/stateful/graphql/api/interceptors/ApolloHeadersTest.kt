/*
 * Tests the headers added by two interceptors. identificationHeaders runs one OkHttp call through
 * RtlApolloClientIdentificationInterceptorImpl followed by a capturing interceptor that answers
 * locally, then reads the client id and version headers. profileHeader feeds
 * RtlApolloProfileTokenHttpInterceptor a reflective LocalProfileDataSource with a fixed profile
 * selection, then reads the profile header from the request its chain receives. No request leaves
 * the process.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileSelection
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The headers every main-API request carries: the client's id and version, and the selected profile's token. */
@RunWith(RobolectricTestRunner::class)
class ApolloHeadersTest {

    /**
     * The identification interceptor is added first, so the capturing one sees the request with
     * its headers already set. The capturing interceptor answers 200 itself and never calls
     * proceed.
     */
    private fun identificationHeaders(environment: Environment): List<String?> {
        var sent: Request? = null
        OkHttpClient.Builder()
            .addInterceptor(RtlApolloClientIdentificationInterceptorImpl(environment))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("").body("".toResponseBody()).build()
            }
            .build().newCall(Request.Builder().url("http://127.0.0.1/graphql").build()).execute()
        // Returns the client id first and the version second; a missing header gives null.
        return listOf(sent!!.header("rtlplus-client-id"), sent!!.header("rtlplus-client-version"))
    }

    @Test
    fun clientIdFollowsTheFeatureSetAndVersionIsBuildThenName() {
        // The version header is the version code, a space, and the version name: 42 and "1.2.3"
        // give "42 1.2.3".
        val phone = EnvironmentBuilder.createEnvironment(DeviceType.Phone).copy(appVersionCode = 42, appVersionName = "1.2.3")
        assertEquals(listOf("rci:rtlplus:android-mobile", "42 1.2.3"), identificationHeaders(phone))
        // The client id depends only on the feature set: copying with FIRETV changes it.
        assertEquals("rci:rtlplus:fire-tv", identificationHeaders(phone.copy(featureSet = Environment.FeatureSet.FIRETV))[0])
    }

    private fun profileHeader(selected: Profile?): String? = runBlocking {
        // The proxy implements only observeProfileSelection; any other method the interceptor
        // calls fails the check with that method's name.
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalProfileDataSource::class.java)) { _, method, _ ->
            check(method.name == "observeProfileSelection") { method.name }
            // The selection lists the selected profile, or nothing when it is null, and uses the
            // same value as the current one.
            flowOf(ProfileSelection(listOfNotNull(selected), selected))
        } as LocalProfileDataSource
        var sent: HttpRequest? = null
        // The interceptor receives the data source through a lambda and is driven with one POST
        // request.
        RtlApolloProfileTokenHttpInterceptor { profiles }.intercept(
            HttpRequest.Builder(HttpMethod.Post, "http://127.0.0.1/graphql").build(),
            object : HttpInterceptorChain {
                // The chain records the request it is handed and answers 204 without network.
                override suspend fun proceed(request: HttpRequest): HttpResponse {
                    sent = request
                    return HttpResponse.Builder(204).build()
                }
            },
        )
        // Returns the first profile header's value, or null when the interceptor added none.
        sent!!.headers.firstOrNull { it.name == "rtlplus-profile" }?.value
    }

    @Test
    fun theSelectedProfilesTokenGoesOnTheRequestOnlyWhenOneIsSelected() {
        // The header carries the profile's token, the fourth constructor argument, not its id or
        // name.
        assertEquals("jwt-kid", profileHeader(Profile("kid", "account", "image", "jwt-kid", "Kim", "pers", ProfileType.KID)))
        // With no profile selected, the request goes out without the header.
        assertEquals(null, profileHeader(null))
    }
}
