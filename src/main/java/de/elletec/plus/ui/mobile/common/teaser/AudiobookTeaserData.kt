/*
 * Models an audiobook teaser whose LockState decides both where a tap navigates and which labels
 * are shown. The lock state's variant picks one of two audiobook destinations for the same id. Its
 * fields carry premium-label visibility and an optional credit string resource. Metadata comes in
 * two shapes, and the teaser always reports a square height.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import de.elletec.plus.ui.mobile.common.R

/**
 * Data holder class for audiobook teaser items.
 */
data class AudiobookTeaserData(
    override val id: String,
    /**
     * Title of the teaser, must be a String
     */
    val title: String,
    /**
     * Optional teaser image url.
     */
    val teaserImageUrl: String?,
    /**
     * Defines how lock state of the teaser should be handled
     * @see [LockState]
     */
    val lockState: LockState,
    /**
     * Metadata for an audiobook teaser.
     * @see [AudiobookMetadata]
     */
    val metaData: AudiobookMetadata,
) : TeaserData() {

    /**
     * Exhaustive over the sealed LockState: the four Prh states open PrhAudiobook and the two
     * Deezer states open DeezerAudiobook, both with this teaser's id. A new LockState subtype will
     * not compile until it is added here.
     */
    override val navigationLink: NavigationLink
        get() = when (lockState) {
            is LockState.PrhLocked,
            is LockState.PrhRedeemable,
            is LockState.PrhRedeemedButLocked,
            is LockState.PrhUnlocked,
            -> NavigationLink.PrhAudiobook(id)

            is LockState.DeezerLocked,
            is LockState.DeezerUnlocked,
            -> NavigationLink.DeezerAudiobook(id)
        }

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.SQUARE

    sealed class AudiobookMetadata {

        data class MPMetadata(
            val authorName: String?,
        ) : AudiobookMetadata()

        class DetailsMetadata protected constructor() : AudiobookMetadata() {
            var authorName: String? = null
                private set

            /**
             * Equality and hashCode depend only on authorName, so two instances with null authors
             * are equal and both hash to 0.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DetailsMetadata) return false

                if (authorName != other.authorName) return false

                return true
            }

            override fun hashCode(): Int {
                return authorName?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "DetailsMetadata(authorName=$authorName)"
            }
        }
    }

    /**
     * Deezer states pass no creditLabelId, so it stays null for them. Prh states show the
     * one-price string in the locked and redeemable states and the redeemed string in the
     * redeemed-but-locked and unlocked states.
     */
    sealed class LockState(
        val isPremiumLabelVisible: Boolean,
        val creditLabelId: Int? = null,
    ) {

        object PrhLocked : LockState(
            isPremiumLabelVisible = true,
            creditLabelId = R.string.audiobooks_one_price,
        )

        object PrhRedeemable : LockState(
            isPremiumLabelVisible = false,
            creditLabelId = R.string.audiobooks_one_price,
        )

        object PrhRedeemedButLocked : LockState(
            isPremiumLabelVisible = true,
            creditLabelId = R.string.audiobooks_redeemed,
        )

        object PrhUnlocked : LockState(
            isPremiumLabelVisible = false,
            creditLabelId = R.string.audiobooks_redeemed,
        )

        object DeezerLocked : LockState(
            isPremiumLabelVisible = true,
        )

        object DeezerUnlocked : LockState(
            isPremiumLabelVisible = false,
        )
    }
}
