/*
 * Checks ProfileImage's two lookups: which image ids a new profile may still choose, given the ids
 * already in use, and which drawable an id resolves to.
 */
package de.elletec.plus.ui.common.profiles

import de.elletec.plus.ui.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** M5: a new profile is offered only images no other profile uses; unknown images show the fallback. */
class ProfileImageTest {

    @Test
    fun `assigned images and the fallback are never offered`() {
        val available = ProfileImage.getAvailableImageIds(listOf("profile-00", "profile-05", "not-an-image"))

        assertEquals(10, available.size)
        assertFalse("profile-00" in available)
        assertFalse("profile-05" in available)
        // The fallback is missing from the offer even though no profile uses it.
        assertFalse("profile-fallback" in available)
        assertTrue("profile-11" in available)
    }

    @Test
    fun `an unknown or empty image id resolves to the fallback drawable`() {
        assertEquals(R.drawable.profile_fallback, ProfileImage.getDrawableResId("profile-99"))
        // An empty id gets the fallback like an unknown one, not a failure.
        assertEquals(R.drawable.profile_fallback, ProfileImage.getDrawableResId(""))
        assertEquals(R.drawable.profile_03, ProfileImage.getDrawableResId("profile-03"))
    }
}
