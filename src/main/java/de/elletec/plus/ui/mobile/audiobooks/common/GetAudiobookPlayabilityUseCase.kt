/*
 * Declares a suspending playability check for an audiobook id, whose sealed Result gives callers
 * four outcomes to branch on.
 */
package de.elletec.plus.ui.mobile.audiobooks.common

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper

interface GetAudiobookPlayabilityUseCase {

    sealed class Result {
        data class UpsellRequired(
            val showSignIn: Boolean,
            val missingPermission: Permission.Audiobooks<Boolean>
        ) : Result()

        /**
         * The id is private, so callers cannot read it back; it only affects equals, hashCode and
         * toString.
         */
        data class Unredeemed(private val audiobookId: String) : Result()

        object Failed : Result()

        data class Success(val playableConfiguration: AudiobookPlayableMapper.PlayableConfiguration) : Result()
    }

    suspend fun checkPlayability(audiobookId: String): Result

}
