/*
 * Builds a Gson with three custom deserializers and parses hand-written JSON answers, checking the
 * fields each one fills. setUp runs before every test and sets AppUtils.context to the Robolectric
 * application before any parse, since the login test reads PrefsHelper afterwards. Each test
 * covers one deserializer: the login answer into User, error bodies into RequestError, and a
 * page's teaser-set id list into TeaserSetIdListResponse.
 */
package de.seltato.everest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.seltato.everest.domain.deserializer.LoginDeserializer
import de.seltato.everest.domain.deserializer.RequestErrorDeserializer
import de.seltato.everest.domain.deserializer.TeaserSetIdListDeserializer
import de.seltato.everest.model.json.RequestError
import de.seltato.everest.model.json.TeaserSetIdListResponse
import de.seltato.everest.model.json.User
import de.seltato.everest.shared.utils.AppUtils
import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older app's REST answers, parsed the way its Retrofit factory registers the deserializers. */
@RunWith(RobolectricTestRunner::class)
class EverestResponseParsingTest {

    private lateinit var gson: Gson

    @Before
    fun setUp() {
        AppUtils.context = RuntimeEnvironment.getApplication()
        gson = GsonBuilder()
            .registerTypeAdapter(User::class.java, LoginDeserializer())
            .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
            .registerTypeAdapter(TeaserSetIdListResponse::class.java, TeaserSetIdListDeserializer())
            .create()
    }

    @Test
    fun loginAnswerFillsTheUserAndKeepsTheCookie() {
        // The empty subscriptionState is the case the reporting mapping turns into "na".
        val json = """{"id":"42","token":"t-1","clientId":"c-7","subscriptionState":"","registerStatus":"paymentOpen"}"""
        val user = gson.fromJson(json, User::class.java)

        assertEquals("42", user.id)
        assertEquals("paymentOpen", user.registerStatus)
        assertTrue(user.hasValidToken())
        assertEquals("na", user.getReportingMappedSubscriptionState())
        // The login deserializer stores the raw answer text, unchanged, under prefs_login_cookie.
        assertEquals(json, PrefsHelper.getString("prefs_login_cookie"))

        // With no token in the answer, hasValidToken is false.
        assertFalse(gson.fromJson("""{"id":"1"}""", User::class.java).hasValidToken())
    }

    @Test
    fun requestErrorTopLevelFieldsWinAndBadInputGives998() {
        val nested = gson.fromJson("""{"error":{"code":401,"message":"nested"}}""", RequestError::class.java)
        assertEquals(401, nested.code)
        assertEquals("nested", nested.message)

        val both = gson.fromJson(
            """{"error":{"code":401,"message":"nested"},"code":403,"message":"top","errorMessage":"wins"}""",
            RequestError::class.java
        )
        // The top-level code and errorMessage override the nested error, and errorMessage is
        // preferred over message, so "top" loses to "wins".
        assertEquals(403, both.code)
        assertEquals("wins", both.message)

        // A non-numeric top-level code makes the parse fail, and the fallback gives 998 with a
        // fixed message, dropping even the nested 401.
        val broken = gson.fromJson("""{"error":{"code":401},"code":"not a number"}""", RequestError::class.java)
        assertEquals(998, broken.code)
        assertEquals("Parsing error in RequestErrorDeserializer", broken.message)
    }

    @Test
    fun teaserSetIdListReadsIdsTitleAndStaticSzm() {
        val page = gson.fromJson(
            """{"id":"p1","title":"Home","teaserSets":{"items":[{"id":3},{"id":5},{"name":"no id"}]},
               "szm":{"static":{"agof2_bild":"b","agof2_video":"v","name":"n"}}}""",
            TeaserSetIdListResponse::class.java
        )
        assertEquals("p1", page.pageId)
        // Entries without an id are skipped: the three items give only [3, 5].
        assertEquals(listOf(3, 5), page.items)
        // The szm values are read from szm.static, where agof2_video becomes agofVideo.
        assertEquals("v", page.szm?.agofVideo)

        // With no id, no items array and no szm, the result holds an empty list, not null, and a
        // null szm.
        val bare = gson.fromJson("""{"title":"Empty","teaserSets":{}}""", TeaserSetIdListResponse::class.java)
        assertEquals("Empty", bare.title)
        assertTrue(bare.items.isEmpty())
        assertNull(bare.szm)
    }
}
