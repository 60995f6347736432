/*
 * Drives MagazineFavoritesViewModel directly, with its repositories replaced by reflection
 * proxies, to check which navigation targets and repository calls one bookmark tap produces. Each
 * tapBookmark builds a new view model whose auth repository reports a signed-in user. It
 * subscribes to the view model's flows, idles the main looper, taps, idles again and returns the
 * collected targets. The repository proxy is a field shared by all three taps and logs into the
 * shared calls list, so the test clears that list between taps.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.AddMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.DeleteMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * I6's rules in MagazineFavoritesViewModel: a signed-in user's bookmark of a limited (time-bound) article first opens
 * the limited-bookmark dialog and still adds the favourite; an unlimited one is added without a dialog; a second tap
 * removes it.
 */
@RunWith(RobolectricTestRunner::class)
class MagazineBookmarkRulesTest {

    /**
     * Proxy implements the interface at run time and hands each call's method name and arguments
     * to answer; by default every method returns null, so only methods the test reaches need a
     * real answer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    /** The repository's calls: getArticleTeaser adds the favourite (magazineAddFavorite), getArticleFavorite removes it. */
    private val calls = mutableListOf<String>()
    /**
     * Every repository method, add or remove, gets the same one-event flow Success(true); args!!
     * assumes each call reached has at least one argument, whose first value is logged.
     */
    private val repository = stub(MagazineRepository::class.java) { name, args ->
        calls += "$name ${args!![0]}"
        flowOf(LoadEvent.Success(true))
    }

    /** Taps the bookmark button of article a1 (favourite or not, limited or not) and returns the targets it sent. */
    private fun tapBookmark(isFavorite: Boolean, limited: Boolean): List<NavigationTarget> {
        val signedIn = AppAuthState.SignedIn(stub(JWTReader::class.java), "id", "access", "refresh")
        // Only getAuthState answers with a flow, so IsUserLoggedInUseCase sees the SignedIn state;
        // any other auth call gets null.
        val auth = stub(AuthenticationRepository::class.java) { name, _ -> if (name == "getAuthState") flowOf(signedIn) else null }
        val viewModel = MagazineFavoritesViewModel(
            AddMagazineFavoriteUseCase(repository),
            DeleteMagazineFavoriteUseCase(repository),
            IsUserLoggedInUseCase(GetAuthStateUseCase(auth)),
            TrackAnalyticsEventUseCase(stub(AnalyticsRepository::class.java)),
            "rrn:magazine:article:a1",
            MagazineFavoritesType.ARTICLE,
            SendErrorLogUseCase(stub(ErrorLoggingRepository::class.java)),
        )
        // Both collectors are launched before the tap so that any target the tap sends lands in
        // targets.
        val targets = mutableListOf<NavigationTarget>()
        viewModel.viewModelScope.launch { viewModel.navigationTargets.collect { targets += it } }
        viewModel.viewModelScope.launch { viewModel.isSetToFavorite.collect { } }
        // Runs the launched coroutines on the main looper so the collectors are subscribed before
        // the click.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onMagazineFollowButtonClicked("rrn:magazine:article:a1", isFavorite = isFavorite, issueLimitedAccess = limited)
        // Lets the tap's coroutines finish before targets is read.
        shadowOf(Looper.getMainLooper()).idle()
        return targets
    }

    @Test
    fun aLimitedArticleOpensTheLimitDialogAndIsStillBookmarked() {
        // Not yet a favourite and limited: exactly one MagazineLimitedDialog(false), plus the add
        // call.
        assertEquals(listOf(NavigationTarget.Mobile.MagazineLimitedDialog(false)), tapBookmark(isFavorite = false, limited = true))
        assertEquals(listOf("getArticleTeaser rrn:magazine:article:a1"), calls)

        calls.clear()
        // Unlimited: the same add call, but no target at all.
        assertEquals(emptyList<NavigationTarget>(), tapBookmark(isFavorite = false, limited = false))
        assertEquals(listOf("getArticleTeaser rrn:magazine:article:a1"), calls)

        calls.clear()
        // Already a favourite: removal only, and no dialog even though the article is limited.
        assertEquals(emptyList<NavigationTarget>(), tapBookmark(isFavorite = true, limited = true))
        assertEquals(listOf("getArticleFavorite rrn:magazine:article:a1"), calls)
    }
}
