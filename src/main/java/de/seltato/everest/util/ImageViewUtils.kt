package de.seltato.everest.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.seltato.everest.EverestApp
import de.seltato.tvnow.R

object ImageViewUtils {

    /**
     * Lädt das Bild von der gegebenen Quelle in die ImageView, mit einem Ersatzbild.
     *
     * @param imageview Ziel, in das das Bild geladen wird
     * @param url Quelle des zu ladenden Bildes
     * @param fallbackImage ID des alternativen Bildes, das angezeigt wird, während geladen wird oder wenn die Quelle nicht geladen werden konnte
     */
    fun loadImage(
        context: Context?,
        imageview: ImageView,
        url: String?,
        fallbackImage: Int
    ) {
        // With no context or in test mode nothing is loaded, and the background is left untouched.
        if (context == null || EverestApp.isTestMode()) {
            return
        }
        // Loads are skipped for an Activity that is finishing, since its views are about to go
        // away.
        if (context is Activity) {
            val isFinishing =
                context.isFinishing
            if (isFinishing) {
                return
            }
        }
        Glide.with(context).load(url).diskCacheStrategy(
            DiskCacheStrategy.DATA
        ).dontAnimate()
            .placeholder(fallbackImage)
            .error(fallbackImage)
            .into(imageview)
        // The background is cleared only when a load was actually started.
        ViewUtils.setBackground(
            imageview,
            null
        )
    }

    /**
     * Gibt das Fallback-Thumbnail je nach Format-Typ zurück.
     *
     * @param formatType Typ des Formats, für das das Ersatzbild (Teaser oder DVD) gewählt wird
     * @return Drawable-ID passend zum Typ
     */
    fun getFallbackImage(formatType: Int): Int {
        // Only formatType 1 gets the DVD image. Every other value, including unknown ones, gets
        // the teaser.
        return when (formatType) {
            1 -> R.drawable.fallback_dvd
            else -> R.drawable.fallback_teaser
        }
    }
}
