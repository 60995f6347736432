package de.elletec.plus.start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.core.profile.selection.SelectProfileFragment
import de.elletec.plus.ui.mobile.discover.DiscoverFragment
import de.elletec.plus.ui.mobile.login.LoginFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What the screen tests share: the host's way from the launcher to MainActivity, letting the app work, reading views.

/** The host starts the launcher as Android does (network validated) and builds the MainActivity it starts. */
fun openMain(): MainActivity {
    StandInHost.networkValidated()
    Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
    var main: Intent? = null
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
    return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { lastMain = it }
}

/** The MainActivity openMain built last: a sign-in's profile pick (StandInBrowser.completeSignIn) happens in it. */
internal var lastMain: MainActivity? = null

/**
 * The stand-in's account has several profiles, so a sign-in asks for one (SelectProfileFragment, job M4): taps the
 * profile named [name] and waits until the selection has closed.
 */
fun MainActivity.pickProfile(name: String) {
    waitUntil({ "no profile selection; shown: ${runCatching { shown() }.getOrNull()}" }) { (shown() as? SelectProfileFragment)?.view != null }
    val list = (shown() as SelectProfileFragment).binding.rvProfiles
    var item: View? = null
    waitUntil {
        list.layOut(4000)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findText(name) != null }?.also { item = it } != null
    }
    item!!.performClick()
    waitUntil { shown() !is SelectProfileFragment }
}

fun MainActivity.navController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Shows [fragment] in a Hilt activity of the app (one that starts nothing else), as a screen test's host. */
fun <F : Fragment> showInHost(fragment: F): F {
    val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The main navigation graph's fragment on screen. */
fun MainActivity.shown(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/**
 * Signs in from the log-in screen (its login button, through the OpenID stand-in); the screen's TO_MAIN follow-up
 * (backToMain) then returns to the main screen. Returns the provider's redirect.
 */
fun MainActivity.signInFromLoginScreen(): String {
    StandInBrowser.install()
    navigationHandler.onNavigate(NavigationTarget.Mobile.Login)
    waitUntil({ "no log-in screen; shown: ${shown()}" }) { shown() is LoginFragment }
    (shown() as LoginFragment).binding.loginButton.performClick()
    val redirect = StandInBrowser.completeSignIn()
    waitUntil({ "no main screen after the sign-in; shown: ${shown()}" }) { shown() is DiscoverFragment }
    return redirect
}

/** The discover page on screen: the ViewPager2 page fragment ("f" + item id) of the current item, once resumed. */
fun MainActivity.shownDiscoverPage(): Fragment? {
    val pager = requireViewById<ViewPager2>(R.id.vpDiscover)
    return shown().childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))?.takeIf { it.isResumed }
}

/**
 * Lets the app work (main looper, background threads) until [done] holds; fails after [waitMs] naming [what]. The
 * main looper's clock moves on with the wall clock, as on a device (debounces and timeouts run out); plain idle()
 * would spin forever under a running Compose animation.
 */
fun waitUntil(waitMs: Long = 20_000, what: String = "condition", done: () -> Boolean) = waitUntil({ null }, waitMs, what, done)

/** As [waitUntil], failing with what [state] shows then. */
fun waitUntil(state: () -> Any?, waitMs: Long = 20_000, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + waitMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (runCatching(done).getOrDefault(false)) return
        if (System.currentTimeMillis() > end) throw AssertionError("$what not reached in $waitMs ms: ${runCatching(state).getOrNull()}")
        Thread.sleep(50)
    }
}

/** Measures and lays the view out on a phone-wide, long screen, so lists bind every item. */
fun View.layOut(height: Int = 20_000) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}

fun View.visibleTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

/** The visible text view showing [text]. */
fun View.findText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Taps the Watch page's teaser titled [title] (the start's discover page) and waits for its movie details. */
fun MainActivity.openMovieDetails(title: String) {
    val root = window.decorView
    var teaser: View? = null
    waitUntil {
        root.layOut()
        teaser = root.findText(title)?.clickableAncestor()
        teaser != null
    }
    teaser!!.performClick()
    waitUntil { navController().currentDestination?.id == R.id.movieDetailsFragment }
}

/** The view that takes a tap on this one (a teaser's root). */
fun View.clickableAncestor(): View? = if (hasOnClickListeners()) this else (parent as? View)?.clickableAncestor()

fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/**
 * The music screens' way in: on the Music sub-tab the "Neue Alben" row's first album, selected as its teaser does,
 * opens the album details (F3).
 */
fun MainActivity.openAlbumDetails(): de.elletec.plus.ui.mobile.music.albumdetails.MusicAlbumDetailsFragment {
    val tabs = { requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tlDiscover) }
    waitUntil { tabs().tabCount == 5 }
    tabs().getTabAt(1)!!.select()
    var discover: de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment? = null
    waitUntil { (shownDiscoverPage() as? de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment)?.also { discover = it } != null }
    val field = discover!!.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
    val model = (field.get(discover) as Lazy<*>).value as de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
    val content = { model.uiState.value as? de.elletec.plus.ui.common.music.model.MusicDiscoverUiState.Authorized.Content }
    waitUntil { content()?.data?.any { it.id == "music-new-albums" } == true }
    val newAlbums = content()!!.data.first { it.id == "music-new-albums" }
    model.onTeaserItemClicked(newAlbums.widgets.first() as de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard)
    waitUntil { navController().currentDestination?.id == R.id.musicAlbumDetailsFragment }
    return shown() as de.elletec.plus.ui.mobile.music.albumdetails.MusicAlbumDetailsFragment
}

/**
 * From MainActivity's discover page: the Podcasts sub-tab, the podcast "Hörbar Wissen", the card of its first episode;
 * returns the episode details fragment shown.
 */
fun MainActivity.openPodcastEpisode(): Fragment {
    val root = window.decorView
    val tabs = { requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tlDiscover) }
    waitUntil { tabs().tabCount == 5 }
    tabs().getTabAt(2)!!.select()
    var teaser: View? = null
    waitUntil {
        root.layOut()
        teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
        teaser != null
    }
    teaser!!.performClick()
    waitUntil { navController().currentDestination?.id == R.id.podcastDetailsFragment }

    var episode: View? = null
    waitUntil {
        val view = shown().requireView()
        view.layOut()
        // the episode's card (around its title in the item) takes the tap
        episode = view.findText("Hörbar Wissen #1")?.clickableAncestor()
        episode != null
    }
    episode!!.performClick()
    waitUntil { navController().currentDestination?.id == R.id.podcastEpisodeDetailsFragment }
    return shown()
}

/**
 * The host's part: Android creates the player's audio service for the app's bind and connects it; Robolectric
 * records the bind only, so the host creates the service and hands its binder to the app's connection. Returns the service.
 */
fun audioServiceConnects(): de.cyletra.vp2gen.audio.PlayerAudioService {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    var connection: android.content.ServiceConnection? = null
    // the play chain's loads (episode, progress, player config) go through the backend: on a loaded machine they take long
    waitUntil(60_000, "the audio player's bind to its service") {
        org.robolectric.Shadows.shadowOf(app).boundServiceConnections.firstOrNull()?.also { connection = it } != null
    }
    val intent = android.content.Intent(app, de.cyletra.vp2gen.audio.PlayerAudioService::class.java)
    val service = org.robolectric.Robolectric.buildService(de.cyletra.vp2gen.audio.PlayerAudioService::class.java, intent).create().get()
    connection!!.onServiceConnected(android.content.ComponentName(app, de.cyletra.vp2gen.audio.PlayerAudioService::class.java), service.onBind(intent))
    return service
}

/**
 * A music subscriber, for StandInHost.data { }: the guest's token carries the music permissions a subscription grants
 * (the shipped data's guest may only view music).
 */
fun musicSubscriber(data: MutableMap<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    val guest = ((data["rest"] as Map<String, Any?>)["auth"] as Map<String, Any?>)["guestClaims"] as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val music = (guest["permissions"] as Map<String, Any?>)["music"] as MutableMap<String, Any?>
    music["accessMusicContent"] = true
    music["accessMusicContentOtherProfiles"] = true
    music["deezerMaxParallelStreams"] = 1L
}

/**
 * From MainActivity, as a music subscriber (musicSubscriber): the album "Weites Land"'s track of that name starts the
 * album in the music engine (F8); the mini player's tap opens the audio player. Returns the music player shown.
 */
fun MainActivity.openMusicPlayer(): de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment {
    val album = openAlbumDetails()
    waitUntil {
        album.requireView().layOut()
        album.requireView().findText("Weites Land")?.clickableAncestor() != null
    }
    album.requireView().findText("Weites Land")!!.clickableAncestor()!!.performClick()
    val mini = requireViewById<View>(R.id.viewMiniAudioPlayer)
    waitUntil { mini.findText("Weites Land") != null }
    mini.findText("Weites Land")!!.clickableAncestor()!!.performClick()
    var player: de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment? = null
    waitUntil {
        val coordinator = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment>().firstOrNull()
        player = coordinator?.childFragmentManager?.fragments
            ?.filterIsInstance<de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment>()?.firstOrNull()?.takeIf { it.isResumed }
        player?.requireView()?.findText("Weites Land") != null
    }
    return player!!
}
