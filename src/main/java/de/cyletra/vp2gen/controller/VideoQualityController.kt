/*
 * Builds five fixed VideoQuality presets from string resources and bitrate constants, exposes them
 * through the provider interface, and persists the chosen one in PlayerPreferences as its title,
 * which is read back by matching against the same resource titles. getAvailableVideoQualities
 * decides which presets are offered from the Android version and a UHD use case. A second path
 * serves a radio-group settings screen: it reads and writes a fixed label in the default shared
 * preferences, checks the matching button, forwards clicks to the player and enables the HD
 * button. The two stores are read and written separately; nothing here copies one into the other.
 */
package de.cyletra.vp2gen.controller

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import android.preference.PreferenceManager

import de.cyletra.vp2gen.HdQualitySelected
import de.cyletra.vp2gen.HighQualitySelected
import de.cyletra.vp2gen.LowQualitySelected
import de.cyletra.vp2gen.MediumQualitySelected
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.UltraQualitySelected
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.quality.PlayerVideoQualityProvider
import de.cyletra.vp2gen.quality.model.usecase.IsUhdAllowedUseCase
import de.cyletra.vp2gen.ui.PlayerFragment
import de.cyletra.vp2gen.util.DEFAULT_QUALITY_BITRATE
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.HD_QUALITY_BITRATE
import de.cyletra.vp2gen.util.HIGH_QUALITY_BITRATE
import de.cyletra.vp2gen.util.LOW_QUALITY_BITRATE
import de.cyletra.vp2gen.util.SECURITY_LEVEL_ONE

import org.koin.core.component.inject

class VideoQualityController(private val context: Context, private val deviceDetection: DeviceDetection) :
    PlayerCoreContextAwareKoinComponent, PlayerVideoQualityProvider {

    private val preferences: PlayerPreferences by inject()
    /**
     * Resolved on first use from PlayerCoreKoinContext's Koin instance, not through inject() like
     * preferences above.
     */
    private val isUhdAllowedUseCase: IsUhdAllowedUseCase by lazy {
        PlayerCoreKoinContext.koin.get()
    }

    /**
     * The JvmName is needed because the default getter of this private property would have the
     * same JVM signature as the getHdQualityTitle override below; the same applies to each renamed
     * getter further down.
     */
    @get:JvmName("hdQualityTitleValue")
    private val hdQualityTitle: String by lazy {
        context.getString(R.string.videoQualityRadioButtonHDText)
    }

    /**
     * Lazy is what allows this to read defaultQualityTitle, which is declared further down: an
     * eagerly run initializer would reach that property before its delegate exists.
     */
    @get:JvmName("defaultQualityValue")
    private val defaultQuality: VideoQuality by lazy {
        VideoQuality(
            title = defaultQualityTitle,
            subtitle = context.getString(R.string.videoQualityDefaultDescription),
            bitRate = DEFAULT_QUALITY_BITRATE,
            controlType = MediumQualitySelected
        )
    }

    @get:JvmName("highQualityValue")
    private val highQuality: VideoQuality by lazy {
        VideoQuality(
            title = highQualityTitle,
            subtitle = context.getString(R.string.videoQualityHighDescription),
            bitRate = HIGH_QUALITY_BITRATE,
            controlType = HighQualitySelected
        )
    }

    @get:JvmName("hdQualityValue")
    private val hdQuality: VideoQuality by lazy {
        VideoQuality(
            title = hdQualityTitle,
            subtitle = context.getString(R.string.videoQualityHDDescription),
            bitRate = HD_QUALITY_BITRATE,
            controlType = HdQualitySelected
        )
    }

    @get:JvmName("lowQualityValue")
    private val lowQuality: VideoQuality by lazy {
        VideoQuality(
            title = lowQualityTitle,
            subtitle = context.getString(R.string.videoQualityLowDescription),
            bitRate = LOW_QUALITY_BITRATE,
            controlType = LowQualitySelected
        )
    }

    @get:JvmName("ultraQualityValue")
    private val ultraQuality: VideoQuality by lazy {
        VideoQuality(
            title = ultraQualityTitle,
            subtitle = context.getString(R.string.videoQualityUltraDescription),
            bitRate = Int.MAX_VALUE, // no upper bitrate limit for ultra
            controlType = UltraQualitySelected
        )
    }

    override fun getHdQualityTitle(): String = hdQualityTitle
    override fun getDefaultQuality(): VideoQuality = defaultQuality
    override fun getHighQuality(): VideoQuality = highQuality
    override fun getHdQuality(): VideoQuality = hdQuality
    override fun getLowQuality(): VideoQuality = lowQuality
    override fun getUltraQuality(): VideoQuality = ultraQuality

    private val defaultQualityTitle by lazy {
        context.getString(R.string.videoQualitiyRadioButtonDefaultText)
    }

    private val highQualityTitle by lazy {
        context.getString(R.string.videoQualityRadioButtonHighText)
    }

    private val lowQualityTitle by lazy {
        context.getString(R.string.videoQualityRadioButtonLowText)
    }

    private val ultraQualityTitle by lazy {
        context.getString(R.string.videoQualityRadioButtonUltraText)
    }

    /**
     * Compares a stored title with the resource titles in this order and returns the first match.
     * A title equal to none of them, including an empty one, yields ultraQuality.
     */
    private fun qualityForTitle(videoQualityTitle: String): VideoQuality {
        return when (videoQualityTitle) {
            ultraQualityTitle -> ultraQuality
            hdQualityTitle -> hdQuality
            highQualityTitle -> highQuality
            defaultQualityTitle -> defaultQuality
            lowQualityTitle -> lowQuality
            else -> ultraQuality
        }
    }

    /**
     * Worked cases: below Android M the result is [low, default]; on M or later it is [low,
     * default, high, hd], plus ultra when the use case allows UHD, giving five entries.
     */
    override suspend fun getAvailableVideoQualities(videoConfig: VideoConfig): List<VideoQuality> {
        val list: MutableList<VideoQuality> = mutableListOf(lowQuality, defaultQuality)

        val minVersion = Build.VERSION_CODES.M

        if (deviceDetection.androidVersion < minVersion) return list

        list.add(highQuality)
        list.add(hdQuality)

        val isUhdAvailable = isUhdAllowedUseCase.isUhdAllowed(videoConfig)

        if (isUhdAvailable) {
            list.add(ultraQuality)
        }

        return list
    }

    /**
     * Round trip with setVideoQuality: saving highQuality stores highQualityTitle, and reading
     * that string back returns highQuality again.
     */
    override suspend fun getVideoQuality(): VideoQuality {
        val videoQualityTitle = preferences.getVideoQuality()
        return qualityForTitle(videoQualityTitle)
    }

    override suspend fun setVideoQuality(videoQuality: VideoQuality) {
        preferences.setVideoQuality(videoQuality.title)
    }

    /**
     * The older player layer (VideoSettingsView, ExoPlayer.getVideoQualityFromPrefs) keeps the chosen quality as its
     * label under "videoQualityTitle" in the default shared preferences; a missing label means the highest one.
     */
    private val legacyPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * Maps each radio button id to the label written to legacyPreferences and the preset sent to
     * the player, so both always come from the same entry.
     */
    private val legacyTitles by lazy {
        mapOf(
            R.id.btnRadioVideoQualityHD to ("Sehr hoch" to hdQuality),
            R.id.btnRadioVideoQualityHigh to ("Hoch" to highQuality),
            R.id.btnRadioVideoQualityDefault to ("Standard" to defaultQuality),
            R.id.btnRadioVideoQualityLow to ("Niedrig" to lowQuality)
        )
    }

    fun setVideoSettingsCheckButtons(
        hd: AppCompatRadioButton,
        high: AppCompatRadioButton,
        default: AppCompatRadioButton,
        low: AppCompatRadioButton
    ) {
        // Only three labels are matched here; the HD label, a missing value and any other string
        // all check the HD button.
        when (legacyPreferences.getString("videoQualityTitle", "Sehr hoch")) {
            "Hoch" -> high.isChecked = true
            "Standard" -> default.isChecked = true
            "Niedrig" -> low.isChecked = true
            else -> hd.isChecked = true
        }
    }

    fun setVideoQualityOnClickChangeListener(videoQualityRadioGroup: RadioGroup, playerFragment: PlayerFragment) {
        videoQualityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val (title, quality) = legacyTitles[checkedId] ?: return@setOnCheckedChangeListener
            // apply() writes asynchronously, so the player is notified without waiting for the
            // write to reach disk.
            legacyPreferences.edit().putString("videoQualityTitle", title).apply()
            playerFragment.player.onVideoQualityButtonChangedEvent(quality)
        }
    }

    /**
     * HD is offered to premium users only, and content that allows 1080p only under strict DRM needs Widevine L1
     * for it; otherwise its button is disabled.
     */
    fun activateVideoQualityHD(
        isPremium: Boolean,
        widevineSecurityLevel: Int,
        videoQualityRadioGroup: RadioGroup,
        contentVideo: ContentVideo?
    ) {
        // Example: premium with no contentVideo gives null != true, so HD is allowed; premium with
        // strict 1080p DRM and a level other than SECURITY_LEVEL_ONE is not allowed; non-premium
        // is never allowed.
        val allowed = isPremium && (contentVideo?.isStrictDrm1080p != true || widevineSecurityLevel == SECURITY_LEVEL_ONE)
        // The safe call means nothing happens if the group has no HD button.
        videoQualityRadioGroup.findViewById<View>(R.id.btnRadioVideoQualityHD)?.isEnabled = allowed
    }
}
