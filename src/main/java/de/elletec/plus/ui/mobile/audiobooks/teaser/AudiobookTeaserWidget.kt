package de.elletec.plus.ui.mobile.audiobooks.teaser

import androidx.annotation.StringRes
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.R
import kotlinx.datetime.Instant

/**
 * An Audiobook teaser widget.
 */
public data class AudiobookTeaserWidget(
    override val id: String,
    public val title: String,
    public val subTitle: String,
    public val heroTeaserImageUrl: String?,
    public val teaserImageUrl: String?,
    private val target: AudiobookTarget,
    public val showPlayIcon: Boolean,
    public val lockState: LockState,
    private val favoriteDate: Instant?,
) : TeaserWidget {

    /**
     * Describes the [AudiobookTeaserWidget]'s lock state.
     *
     * @param isPremiumLabelVisible Whether the premium label is visible.
     * @param creditLabelId String resource of the credit label, if any.
     */
    public sealed class LockState(
        public val isPremiumLabelVisible: Boolean,
        @StringRes public val creditLabelId: Int? = null,
    ) {
        /** Locked Deezer audiobook. */
        public data object DeezerLocked : LockState(
            isPremiumLabelVisible = true,
        )

        /** Unlocked Deezer audiobook. */
        public data object DeezerUnlocked : LockState(
            isPremiumLabelVisible = false,
        )

        /** Locked PRH audiobook. */
        public data object PrhLocked : LockState(
            isPremiumLabelVisible = true,
            creditLabelId = R.string.audiobooks_one_price,
        )

        /** PRH audiobook that can be redeemed. */
        public data object PrhRedeemable : LockState(
            isPremiumLabelVisible = false,
            creditLabelId = R.string.audiobooks_one_price,
        )

        /** PRH audiobook that was redeemed but is still locked. */
        public data object PrhRedeemedButLocked : LockState(
            isPremiumLabelVisible = true,
            creditLabelId = R.string.audiobooks_redeemed,
        )

        /** Unlocked PRH audiobook. */
        public data object PrhUnlocked : LockState(
            isPremiumLabelVisible = false,
            creditLabelId = R.string.audiobooks_redeemed,
        )
    }
}
