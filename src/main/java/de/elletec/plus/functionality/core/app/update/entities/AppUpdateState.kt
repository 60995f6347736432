package de.elletec.plus.functionality.core.app.update.entities

/**
 * Sealed, so a when over the state is exhaustive. RequiredTVUpdateAvailable is sealed too: match
 * the parent to read updateTitle, updateText and showUpdateButton for either TV case.
 */
sealed class AppUpdateState {

    /**
     * The version of the app is up to date
    */
    data object UpToDate : AppUpdateState()

    /**
     * The user should be displayed a message that he should migrate to the new app
     */
    data object MigrateToMPA : AppUpdateState() {
        override fun toString(): String {
            return "MigrateToMPA"
        }
    }

    /**
     * The user should be displayed a message that he should migrate to the new TV app
     */
    data object MigrateToMPATV : AppUpdateState() {
        override fun toString(): String {
            return "MigrateToMPATV"
        }
    }

    /**
     * There is an update available, but it's okay to ignore it
     */
    data object OptionalUpdateAvailable : AppUpdateState() {
        override fun toString(): String {
            return "OptionalUpdateAvailable"
        }
    }

    /**
     * There's an update available and the user is required to update before using the app
     */
    data object RequiredMobileUpdateAvailable : AppUpdateState() {
        override fun toString(): String {
            return "RequiredMobileUpdateAvailable"
        }
    }

    /**
     * Carries no data, so the cause of the failure is not part of this state.
     */
    data object Error : AppUpdateState() {
        override fun toString(): String {
            return "Error"
        }
    }

    /**
     * A required update on the TV, either of the app or of the OS
     */
    sealed class RequiredTVUpdateAvailable(
        open val updateTitle: String,
        open val updateText: String,
        open val showUpdateButton: Boolean
    ) : AppUpdateState()

    /**
     * The app version is not compatible with the used Android OS Version.
     * User should be able to update the Android OS.
     */
    data class RequiredOsUpdateAvailable(
        override val updateTitle: String,
        override val updateText: String,
        override val showUpdateButton: Boolean = false
    ) : RequiredTVUpdateAvailable(updateTitle, updateText, showUpdateButton) {
        /**
         * Prints every field, so logging this state also logs the update title and text. Unlike
         * the TV app case, showUpdateButton defaults to false here.
         */
        override fun toString(): String {
            return "RequiredOsUpdateAvailable(updateTitle=$updateTitle, updateText=$updateText, showUpdateButton=$showUpdateButton)"
        }
    }

    /**
     * A required update of the TV app
     */
    data class RequiredTVAppUpdateAvailable(
        override val updateTitle: String,
        override val updateText: String,
        override val showUpdateButton: Boolean
    ) : RequiredTVUpdateAvailable(updateTitle, updateText, showUpdateButton) {
        override fun toString(): String {
            return "RequiredTVAppUpdateAvailable(updateTitle=$updateTitle, updateText=$updateText, showUpdateButton=$showUpdateButton)"
        }
    }
}
