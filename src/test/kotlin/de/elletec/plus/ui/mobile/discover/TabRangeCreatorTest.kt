/*
 * Runs TabRangeCreator against hand-built dependencies and reads the first list of tabs it emits.
 * The tabs helper answers each feature toggle from its own arguments. It gives the auth use case a
 * guest state whose JWT reader returns a generated permission tree, with Java proxies from stub
 * standing in for the two interfaces. Each test then compares index-tab pairs.
 */
package de.elletec.plus.ui.mobile.discover

import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The discover sub-tabs: which tabs show, in which order, and how they are indexed. Under Robolectric: a flow's first()
 * makes kotlinx.coroutines probe android.os.Build, which fails outside the sandbox and breaks later Robolectric tests.
 */
@RunWith(RobolectricTestRunner::class)
class TabRangeCreatorTest {

    /**
     * Builds a dynamic proxy for the interface: every call is answered by method name alone,
     * arguments are ignored, and the result is null unless answer says otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /** A permission tree with every flag false (and the music flag as given), built from the data classes' constructors. */
    private fun <T> permission(type: Class<T>, music: Boolean): T {
        // The constructor with the most parameters is used so every property gets a value; nested
        // parameter types are built the same way by recursion.
        val ctor = type.constructors.maxBy { it.parameterCount }
        return type.cast(ctor.newInstance(*ctor.parameterTypes.map { p ->
            when (p) {
                // Only a boolean directly on a class named Music is set, and only when music is
                // true; all other flags are false.
                Boolean::class.javaPrimitiveType -> music && type.simpleName == "Music"
                Int::class.javaPrimitiveType -> 0
                String::class.java -> ""
                else -> permission(p, music)
            }
        }.toTypedArray()))
    }

    private fun tabs(
        disabled: Set<String> = emptySet(),
        musicStartVariant: String? = null,
        musicAccess: Boolean = true,
    ): List<Pair<Int, DiscoverTab>> = runBlocking {
        val toggles = object : FeatureTogglesRepository {
            override suspend fun refreshToggles() = Unit
            override fun observeToggle(toggleSpec: FeatureToggleSpecification) = flowOf(
                if (toggleSpec.id.name == "music_startpage_android") {
                    FeatureToggle(toggleSpec.id, musicStartVariant != null, musicStartVariant)
                } else {
                    FeatureToggle(toggleSpec.id, toggleSpec.id.name !in disabled)
                },
            )
        }
        val reader = stub(JWTReader::class.java) { if (it == "readPermissions") permission(Permissions::class.java, musicAccess) else null }
        val auth = stub(AuthenticationRepository::class.java) { if (it == "getAuthState") flowOf(AppAuthState.Guest(reader, "token")) else null }
        // Invokes the creator, takes its first emitted list and reduces each entry to its index
        // and tab.
        TabRangeCreator(GetFeatureToggleUseCase(toggles), GetAuthStateUseCase(auth))().first().map { it.index to it.tab }
    }

    @Test
    fun allPurposesOnGiveFiveTabsWithWatchFirst() {
        assertEquals(
            listOf(0 to DiscoverTab.Watch, 1 to DiscoverTab.Music, 2 to DiscoverTab.Podcast, 3 to DiscoverTab.Audiobooks, 4 to DiscoverTab.Magazine),
            tabs(),
        )
    }

    /**
     * With watch and podcast off, music, audiobooks and magazine are renumbered 0, 1, 2; with all
     * four named toggles off, music still remains at index 0.
     */
    @Test
    fun disabledPurposesDropOutAndTheIndexHasNoGapsButMusicStays() {
        assertEquals(
            listOf(0 to DiscoverTab.Music, 1 to DiscoverTab.Audiobooks, 2 to DiscoverTab.Magazine),
            tabs(disabled = setOf("android_watch_purpose_availability", "android_podcast_purpose_availability")),
        )
        assertEquals(listOf(0 to DiscoverTab.Music), tabs(disabled = setOf(
            "android_watch_purpose_availability", "android_podcast_purpose_availability",
            "android_audiobooks_purpose_availability", "android_magazine_purpose_availability_v2",
        )))
    }

    /**
     * Music leads only for the music_start_page variant with music access; another variant, no
     * access or no variant all keep Watch first.
     */
    @Test
    fun musicLeadsOnlyInTheMusicStartPageVariantForUsersWithMusicAccess() {
        assertEquals(DiscoverTab.Music, tabs(musicStartVariant = "music_start_page").first().second)
        assertEquals(DiscoverTab.Watch, tabs(musicStartVariant = "other").first().second)
        assertEquals(DiscoverTab.Watch, tabs(musicStartVariant = "music_start_page", musicAccess = false).first().second)
        assertEquals(DiscoverTab.Watch, tabs(musicStartVariant = null).first().second)
    }
}
