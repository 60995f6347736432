/*
 * Pins the plain string rules by which two AppUtils classes sort screen_type values. The shared
 * one gives a device type, a phone check and landscape; the aliased LayoutUtils gives big-layout
 * and landscape-tablet checks.
 */
package de.seltato.everest

import de.seltato.everest.shared.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import de.seltato.everest.util.AppUtils as LayoutUtils

/** How the older app groups its screen_type resource into phone, tablet and TV layouts. */
class DeviceTypeRulesTest {

    @Test
    fun screenTypesGroupIntoPhoneTabletAndTv() {
        assertEquals("tablet", AppUtils.getDeviceType("small_tablet_portrait"))
        assertEquals("tv", AppUtils.getDeviceType("television"))
        // An unknown screen type falls back to phone.
        assertEquals("phone", AppUtils.getDeviceType("something_new"))
        assertTrue(AppUtils.isPhone("big_phone"))
        assertFalse(AppUtils.isPhone("television"))
        // Television counts as landscape, while a portrait tablet does not.
        assertTrue(AppUtils.isLandscapeScreen("television"))
        assertFalse(AppUtils.isLandscapeScreen("big_tablet_portrait"))
    }

    @Test
    fun onlyTheSmallPhoneLayoutIsCompact() {
        // Only small_phone is compact; every other value checked counts as big.
        assertFalse(LayoutUtils.isBigLayout("small_phone"))
        assertTrue(LayoutUtils.isBigLayout("big_phone"))
        assertTrue(LayoutUtils.isBigLayout("small_tablet_portrait"))
        assertTrue(LayoutUtils.isLandscapeTablet("big_tablet_landscape"))
        assertFalse(LayoutUtils.isLandscapeTablet("small_tablet_portrait"))
    }
}
