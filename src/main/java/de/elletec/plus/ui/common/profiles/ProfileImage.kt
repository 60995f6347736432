/*
 * Maps profile image ids to drawable resources and lists the ids a profile can still be given.
 * Lookups with an unknown id fall back to the fallback drawable instead of failing, and the
 * fallback entry is never offered as a choice.
 */
package de.elletec.plus.ui.common.profiles

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import de.elletec.plus.ui.common.R

/**
 * Helper class to provide profile image resources by a profile image id.
 * There is also a set of available images to be assigned.
 */
object ProfileImage {
    private val drawableByProfileId = mapOf(
        "profile-00" to R.drawable.profile_00,
        "profile-01" to R.drawable.profile_01,
        "profile-02" to R.drawable.profile_02,
        "profile-03" to R.drawable.profile_03,
        "profile-04" to R.drawable.profile_04,
        "profile-05" to R.drawable.profile_05,
        "profile-06" to R.drawable.profile_06,
        "profile-07" to R.drawable.profile_07,
        "profile-08" to R.drawable.profile_08,
        "profile-09" to R.drawable.profile_09,
        "profile-10" to R.drawable.profile_10,
        "profile-11" to R.drawable.profile_11,
        "profile-fallback" to R.drawable.profile_fallback,
    )

    /**
     * Returns the twelve numbered ids minus those already assigned; unknown assigned ids change
     * nothing, and once all twelve are assigned the set is empty.
     */
    fun getAvailableImageIds(assignedImageIds: List<String>) =
        drawableByProfileId.keys.minus("profile-fallback") - assignedImageIds.toSet()

    fun getDrawable(context: Context, profileImageId: String): Drawable? = ContextCompat.getDrawable(
        context, drawableByProfileId[profileImageId] ?: R.drawable.profile_fallback
    )

    fun getDrawableResId(profileImageId: String) = drawableByProfileId[profileImageId] ?: R.drawable.profile_fallback

    /**
     * The returned map still includes the fallback entry.
     */
    fun getDrawableByProfileId() = drawableByProfileId
}
