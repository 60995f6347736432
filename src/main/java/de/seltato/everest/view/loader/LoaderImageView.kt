package de.seltato.everest.view.loader

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The loader's lead placeholder image (station home page). Written from its one caller, which only sizes it.
 */
class LoaderImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
