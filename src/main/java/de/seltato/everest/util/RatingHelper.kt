/*
 * Keeps the rating-prompt state in preferences: counters for app and content starts, flags for
 * rated, dismissed and contact-form use, and the last seen app version. Callers bump the counters
 * and set the flags, and shouldShowRating combines them afresh on each read.
 */
package de.seltato.everest.util

import de.seltato.everest.shared.utils.PrefsHelper

object RatingHelper {

    val shouldShowRating: Boolean
        get() {
            val rated = PrefsHelper.getBoolean("rating_rated", false)
            val dontShow = PrefsHelper.getBoolean("dont_show", false)
            val openedContactForm = PrefsHelper.getBoolean("opened_contact_form", false)
            val contentStarts = PrefsHelper.getInt("rating_content_starts", 0)
            val appStarts = PrefsHelper.getInt("rating_app_starts", 0)

            // For example, 4 app starts and 10 content starts without the contact form give true.
            // Once the contact form is opened, the content threshold rises to 50, and 3 or fewer
            // app starts always give false.
            return (!rated
                    && !dontShow
                    && appStarts > 3
                    && (!openedContactForm && contentStarts >= 10 || openedContactForm && contentStarts >= 50))
        }

    fun checkAppVersion(currentVersion: String) {
        // The default "-" makes the first call store the version. A new version clears the app
        // starts and dont_show, but keeps the content starts and the rated flag.
        if (currentVersion != PrefsHelper.getStringOrDefault("rating_app_version", "-")) {
            PrefsHelper.saveInt("rating_app_starts", 0)
            PrefsHelper.saveBoolean("dont_show", false)
            PrefsHelper.saveString("rating_app_version", currentVersion)
        }
    }

    fun incrementAppStarts() {
        PrefsHelper.saveInt("rating_app_starts", PrefsHelper.getInt("rating_app_starts", 0) + 1)
    }

    fun incrementContentStarts() {
        PrefsHelper.saveInt("rating_content_starts", PrefsHelper.getInt("rating_content_starts", 0) + 1)
    }

    fun onContactFormOpened() {
        PrefsHelper.saveBoolean("opened_contact_form", true)

        // reset content starts to extend interval
        PrefsHelper.saveInt("rating_content_starts", 0)
        PrefsHelper.saveBoolean("dont_show", true)
    }

    fun markRated() {
        PrefsHelper.saveBoolean("rating_rated", true)
    }

    fun dismissRating() {
        PrefsHelper.saveBoolean("dont_show", true)
    }
}
