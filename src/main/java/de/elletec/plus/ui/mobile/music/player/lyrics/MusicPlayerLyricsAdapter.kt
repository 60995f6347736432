package de.elletec.plus.ui.mobile.music.player.lyrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.mobile.music.player.R
import de.elletec.plus.ui.mobile.music.player.databinding.ItemMusicLyricsBinding

class MusicPlayerLyricsAdapter :
    ListAdapter<LyricsTextLine, MusicPlayerLyricsAdapter.MusicLyricsViewHolder>(
        MusicLyricsDiffCallback
    ) {

    override fun onBindViewHolder(holder: MusicLyricsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicLyricsViewHolder =
        MusicLyricsViewHolder(
            ItemMusicLyricsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class MusicLyricsViewHolder(
        private val binding: ItemMusicLyricsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // This is read once, when the holder is created and before any bind changes the margin, so
        // it stays the layout's original value however often the view is recycled.
        private val baseMarginEnd =
            (binding.textView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd

        // Adds the given value on top of the original end margin, applied as right margin
        private fun AppCompatTextView.offsetRightMargin(value: Int) {
            (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = baseMarginEnd + value
        }

        private fun AppCompatTextView.applyTextStyle(@ColorInt color: Int, @StyleRes style: Int) {
            // The appearance is applied before the color because a text appearance can carry its
            // own text color, and the explicit color set next must win.
            TextViewCompat.setTextAppearance(this, style)
            setTextColor(color)
        }

        fun bind(line: LyricsTextLine) = binding.apply {
            textView.text = line.text
            textView.offsetRightMargin(0)
            when (line) {
                is LyricsTextLine.Normal -> {
                    textView.applyTextStyle(
                        binding.getColor(R.color.onUiHighlightMediumEmphasis),
                        R.style.TextAppearance_RtlBold_Title3
                    )
                }

                is LyricsTextLine.HighLighted -> textView.applyTextStyle(
                    binding.getColor(R.color.onBackgroundHighEmphasis),
                    R.style.TextAppearance_RtlBold_Title3
                )

                is LyricsTextLine.Played -> textView.applyTextStyle(
                    binding.getColor(R.color.onUiMediumEmphasis),
                    R.style.TextAppearance_RtlBold_Title3
                )

                is LyricsTextLine.CopyRight -> {
                    textView.applyTextStyle(
                        binding.getColor(R.color.onUiMediumEmphasis),
                        R.style.TextAppearance_Rtl_Caption_Title
                    )
                    textView.offsetRightMargin(
                        binding.bindingContext.resources.getDimension(R.dimen.sizes56).toInt()
                    )
                    if (line.text.isEmpty()) {
                        binding.textView.text =
                            binding.getString(R.string.music_lyrics_default_copyright)
                    }
                }
            }
        }
    }
}
