/*
 * Checks the Permissions extensions isMediaAllowed and getMediaPermission, and the lock states
 * from AudiobooksLockStateMapper. permissions() builds one fixed subscription in which only pay
 * VOD, FAST and premium podcasts can be switched on. profile() builds audiobook permissions in
 * which only PRH, bought-PRH and Deezer access vary. Each assertion pairs one media kind or
 * audiobook case with the permission that decides it.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import de.elletec.plus.entities.common.Audiobooks
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.General
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.Music
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.entities.common.Podcasts
import de.elletec.plus.entities.common.Streaming
import de.elletec.plus.entities.common.WatchFeatures
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.model.AudiobooksLockState
import de.elletec.plus.functionality.shared.mediapermissions.extensions.getMediaPermission
import de.elletec.plus.functionality.shared.mediapermissions.extensions.isMediaAllowed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which media tier a subscription's permissions open, and how audiobook entries lock or unlock. */
class MediaPermissionRulesTest {

    /**
     * Free VOD, free TV and free live events are on, while pay VOD, FAST and premium podcasts stay
     * off unless asked for; all eight audiobook flags are passed positionally as false.
     */
    private fun permissions(payVod: Boolean = false, fast: Boolean = false, premiumPodcasts: Boolean = false) = Permissions(
        general = General(portability = false, alphaV = false, maxMpaProfiles = 1, setPin = false),
        streaming = Streaming(
            vodAccessToFreeContent = true, vodAccessToPayContent = payVod,
            livestreamAccessToFreeTv = true, livestreamAccessToPayTv = false, livestreamAccessToFast = fast,
            vodQuality = "SD", liveQuality = "SD", maxParallelStreams = 1,
            liveeventAccessToFreeTv = true, liveeventAccessToPayTv = false,
        ),
        podcasts = Podcasts(bookmarkPodcasts = true, accessPremiumPodcasts = premiumPodcasts, downloadPodcasts = false),
        music = Music(accessMusicContent = false, accessMusicContentOtherProfiles = false, viewMusicContent = false, deezerMaxParallelStreams = 0),
        audiobooks = Audiobooks(false, false, false, false, false, false, false, false),
        watchFeatures = WatchFeatures(contentDownload = false, bookmarkWatch = true),
    )

    @Test
    fun mediaTierPicksThePermissionThatDecidesAccess() {
        val premiumMovie = Media(ContentType.MOVIE, MediaTier.PREMIUM)
        // For a premium movie, access follows vodAccessToPayContent alone.
        assertFalse(permissions(payVod = false).isMediaAllowed(premiumMovie))
        assertTrue(permissions(payVod = true).isMediaAllowed(premiumMovie))
        // The permissions are compared by name.
        assertEquals(Permission.Streaming.VodAccessToPayContent.name, permissions().getMediaPermission(premiumMovie).name)
        // A free episode passes with the defaults, where free VOD access is on.
        assertTrue(permissions().isMediaAllowed(Media(ContentType.WATCH_EPISODE, MediaTier.FREE)))
        // FAST stations ask for the FAST permission whatever their tier.
        assertFalse(permissions(fast = false).isMediaAllowed(Media(ContentType.FAST_STATION, MediaTier.FREE)))
        // A premium podcast episode is refused without accessPremiumPodcasts.
        assertFalse(permissions(premiumPodcasts = false).isMediaAllowed(Media(ContentType.PODCAST_EPISODE, MediaTier.PREMIUM)))
        // A free podcast passes with the defaults.
        assertTrue(permissions().isMediaAllowed(Media(ContentType.PODCAST, MediaTier.FREE)))
        // Without any permissions (no token yet) nothing is held back.
        assertTrue(null.isMediaAllowed(premiumMovie))
    }

    /**
     * Pairs an audiobook permission with whether the profile holds it.
     */
    private fun entry(permission: Permission.Audiobooks<Boolean>, granted: Boolean) =
        AudiobooksProfilePermissions.Entry(permission, granted)

    /**
     * The credit permission is always granted; the other three flags come from the arguments.
     */
    private fun profile(prh: Boolean, bought: Boolean, deezer: Boolean) = AudiobooksProfilePermissions(
        profileId = "p1",
        canRedeemCredit = entry(Permission.Audiobooks.CanRedeemCredit, true),
        accessPrhAudiobooks = entry(Permission.Audiobooks.AccessPrhAudiobooks, prh),
        accessDeezerAudiobooks = entry(Permission.Audiobooks.AccessDeezerAudiobooks, deezer),
        accessBoughtPrhAudiobooks = entry(Permission.Audiobooks.AccessBoughtPrhAudiobooks, bought),
    )

    @Test
    fun audiobookLockStateFollowsOriginPurchaseAndPermissions() {
        val mapper = AudiobooksLockStateMapper(PrhAccessMapper(), DeezerAccessMapper())
        // A PRH title that is not purchased and has no PRH access is PrhLocked, even though
        // bought-PRH and Deezer access are granted.
        assertEquals(AudiobooksLockState.PrhLocked, mapper.toLockState(profile(prh = false, bought = true, deezer = true), Audiobook.Origin.PRH, purchased = false))
        // With PRH access, an unpurchased PRH title can be redeemed.
        assertEquals(AudiobooksLockState.PrhRedeemable, mapper.toLockState(profile(prh = true, bought = true, deezer = false), Audiobook.Origin.PRH, purchased = false))
        // A purchased DAV title without bought-PRH access gives PrhRedeemedButLocked.
        assertEquals(AudiobooksLockState.PrhRedeemedButLocked, mapper.toLockState(profile(prh = true, bought = false, deezer = false), Audiobook.Origin.DAV, purchased = true))
        // Bought-PRH access unlocks a purchased PRH title even without general PRH access.
        assertEquals(AudiobooksLockState.PrhUnlocked, mapper.toLockState(profile(prh = false, bought = true, deezer = false), Audiobook.Origin.PRH, purchased = true))
        // A Deezer title without Deezer access stays locked even when purchased.
        assertEquals(AudiobooksLockState.DeezerLocked, mapper.toLockState(profile(prh = true, bought = true, deezer = false), Audiobook.Origin.DEEZER, purchased = true))
        // With Deezer access a Deezer title is unlocked, whatever the PRH flags say.
        assertTrue(mapper.toLockState(profile(prh = false, bought = false, deezer = true), Audiobook.Origin.DEEZER, purchased = false).isUnlocked)
    }
}
