/*
 * Shows placeholder lyric rows while lyrics load. Each item gives one or two relative widths.
 * Binding applies them as horizontal weights to two bars in a ConstraintLayout and starts a
 * skeleton animation on each visible bar. The handles returned by showSkeleton live in the view
 * holder and are disposed when RecyclerView recycles it, so each reuse starts from fresh
 * animations. createSampleItems supplies a fixed list to submit.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.extensions.showSkeleton
import de.elletec.plus.ui.mobile.music.player.databinding.ItemMusicLyricsSkeletonBinding

class MusicPlayerLyricsSkeletonAdapter : ListAdapter<LyricsSkeletonItem, MusicPlayerLyricsSkeletonAdapter.MusicLyricsSkeletonViewHolder>(
    MusicLyricsSkeletonDiffCallback
) {

    companion object {
        /**
         * Returns fifteen rows in three groups. An item without line2Percentage renders as a
         * single bar, because bind hides line2 for it.
         */
        fun createSampleItems(): List<LyricsSkeletonItem> {

            val lyricsLineDefinitions = listOf(
                LyricsSkeletonItem(line1Percentage = 1f, line2Percentage = .82f),
                LyricsSkeletonItem(line1Percentage = .48f, line2Percentage = .52f),
                LyricsSkeletonItem(line1Percentage = .74f),
                LyricsSkeletonItem(line1Percentage = .92f, line2Percentage = .64f),
                LyricsSkeletonItem(line1Percentage = .865f),
                LyricsSkeletonItem(line1Percentage = .52f, line2Percentage = .48f),

                LyricsSkeletonItem(line1Percentage = 1f, line2Percentage = .82f),
                LyricsSkeletonItem(line1Percentage = .74f),
                LyricsSkeletonItem(line1Percentage = .69f, line2Percentage = .775f),
                LyricsSkeletonItem(line1Percentage = .52f, line2Percentage = .48f),
                LyricsSkeletonItem(line1Percentage = .865f),
                LyricsSkeletonItem(line1Percentage = .52f, line2Percentage = .48f),

                LyricsSkeletonItem(line1Percentage = 1f, line2Percentage = .82f),
                LyricsSkeletonItem(line1Percentage = .48f, line2Percentage = .52f),
                LyricsSkeletonItem(line1Percentage = .804f)
            )
            return lyricsLineDefinitions
        }
    }


    override fun onBindViewHolder(holder: MusicLyricsSkeletonViewHolder, position: Int) {
        holder.bind(getItem(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicLyricsSkeletonViewHolder {
        val views = ItemMusicLyricsSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicLyricsSkeletonViewHolder(views)

    }

    /**
     * Disposes the skeleton handles that bind stored before the holder is bound to another item.
     */
    override fun onViewRecycled(holder: MusicLyricsSkeletonViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseSkeletons()
    }


    inner class MusicLyricsSkeletonViewHolder(private val binding: ItemMusicLyricsSkeletonBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles from showSkeleton for each bar; they stay null until the first bind shows that
         * bar.
         */
        private var line1Disposable: SkeletonDrawableDisposable? = null
        private var line2Disposable: SkeletonDrawableDisposable? = null

        fun releaseSkeletons() {
            line1Disposable?.dispose()
            line2Disposable?.dispose()
        }

        fun bind(item: LyricsSkeletonItem): ItemMusicLyricsSkeletonBinding {
            binding.layout.let { viewGroup ->
                ConstraintSet().run {
                    // Cloning copies the layout's current constraints, so applyTo writes back only
                    // the changed weights.
                    clone(viewGroup)
                    setHorizontalWeight(binding.line1.id, item.line1Percentage)
                    // line2 gets a weight only when a second percentage exists; otherwise it is
                    // hidden below and its old weight is left as it was.
                    item.line2Percentage?.let { line2Percentage ->
                        setHorizontalWeight(binding.line2.id, line2Percentage)
                    }
                    applyTo(viewGroup)
                }
            }

            line1Disposable = binding.line1.showSkeleton()
            // For example, the item with only line1Percentage .74f makes line2 GONE and starts
            // just the line1 skeleton.
            item.line2Percentage?.let {
                binding.line2.visibility = View.VISIBLE
                line2Disposable =binding.line2.showSkeleton()
            } ?: run {
                binding.line2.visibility = View.GONE
            }
            return binding
        }
    }

}
