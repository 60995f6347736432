/*
 * Shows a title, a fsk value and a format string in a layout inflated into this ConstraintLayout.
 * init inflates the layout and caches the three text views. setData then fills each view, or hides
 * it when its value is null or empty.
 */
package de.cyletra.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cbc.player.ui.R

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent

class PlayerMetaView @JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), PlayerUiContextAwareKoinComponent {

    private var titleTextView: TextView
    private var fskTextView: TextView
    private var formatTextView: TextView

    // Every field defaults to null, which setData treats the same as an empty string, by hiding
    // the matching view.
    data class PlayerMetaViewData(
        val fsk: String? = null,
        val title: String? = null,
        val format: String? = null
    )


    init {
        // Inflate the layout to instantiate all child views in one step
        (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.mpa_player_meta_view, this)

        /**
         * The !! makes a missing id in the inflated layout fail during construction instead of
         * later in setData.
         */
        titleTextView = findViewById<TextView>(R.id.player_meta_title_text_view)!!
        fskTextView = findViewById<TextView>(R.id.player_meta_fsk_text_view)!!
        formatTextView = findViewById<TextView>(R.id.player_meta_format_text_view)!!
        /**
         * The container itself takes no focus, so focus search skips it.
         */
        isFocusable = false
    }

    fun setData(data: PlayerMetaViewData) {

        // Each view is handled on its own. For example, PlayerMetaViewData(title = "A", fsk = "")
        // shows only the title and hides fsk and format. A hidden view keeps its earlier text, but
        // that text is not shown.
        data.fsk?.takeIf { it.isNotEmpty() }?.let {
            fskTextView.text = data.fsk
            fskTextView.visibility = VISIBLE

        } ?: kotlin.run {
            fskTextView.visibility = GONE
        }

        data.title?.takeIf { it.isNotEmpty() }?.let {
            titleTextView.text = data.title
            titleTextView.visibility = VISIBLE
        } ?: kotlin.run {
            titleTextView.visibility = GONE
        }

        data.format?.takeIf { it.isNotEmpty() }?.let {
            formatTextView.text = data.format
            formatTextView.visibility = VISIBLE
        } ?: kotlin.run {
            formatTextView.visibility = GONE
        }
    }
}
