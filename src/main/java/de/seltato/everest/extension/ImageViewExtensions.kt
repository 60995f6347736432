/*
 * Extension functions that load remote images into an ImageView with Glide, caching the downloaded
 * source data on disk. setImageWithPlaceholder and setImage build the URL by swapping the "%x"
 * token in the path for a width taken from TeaserDimensionController, chosen by the numeric image
 * type. The other two fill a URL template from the app config with String.format. Fallback
 * drawables come from ImageViewUtils.getFallbackImage, and loads are tied to the application
 * context rather than the view's own context.
 */
package de.seltato.everest.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.seltato.everest.EverestApp
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.util.ImageViewUtils
import java.util.Locale

/**
 * The fallback image is shown both while the request runs and when it fails. The type picks the
 * width: 0 lead, 1 dvd, 3 large, and 2 or anything else the normal teaser. For example, path
 * "img/%x/a.jpg" with a teaser thumbnailWidth of 300 gives "img/300x0/a.jpg". A null path becomes
 * an empty URL.
 */
fun ImageView.setImageWithPlaceholder(path: String?, type: Int) {

    // the "%x" placeholder in the path is replaced with "<width>x0" for the given image type
    val url = when(type) {
        0 -> path?.replace("%x", TeaserDimensionController.leadTeaser.thumbnailWidth.toString() + "x0") ?: ""
        2 -> path?.replace("%x", TeaserDimensionController.teaser.thumbnailWidth.toString() + "x0") ?: ""
        1 -> path?.replace("%x", TeaserDimensionController.dvdTeaser.thumbnailWidth.toString() + "x0") ?: ""
        3 -> path?.replace("%x", TeaserDimensionController.largeTeaser.thumbnailWidth.toString() + "x0") ?: ""
        else -> path?.replace("%x", TeaserDimensionController.teaser.thumbnailWidth.toString() + "x0") ?: ""
    }

    // The URL is built first, but when loading is disabled the view is left as it is, with no
    // placeholder set.
    if(EverestApp.isImageLoadingDisabled()) {
        return
    }
    val fallbackImage = ImageViewUtils.getFallbackImage(type)

    Glide.with(context.applicationContext).load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .placeholder(fallbackImage)
            .error(fallbackImage)
            .into(this)
}

/**
 * Unlike setImageWithPlaceholder, nothing is shown while loading and the fallback appears only on
 * error. Type 4 uses the detail header width and type 5 the full screen width. Type 3 is not
 * listed here, so it falls back to the normal teaser width.
 */
fun ImageView.setImage(path: String?, type: Int) {

    val url = when(type) {
        0 -> path?.replace("%x", TeaserDimensionController.leadTeaser.thumbnailWidth.toString() + "x0") ?: ""
        2 -> path?.replace("%x", TeaserDimensionController.teaser.thumbnailWidth.toString() + "x0") ?: ""
        1 -> path?.replace("%x", TeaserDimensionController.dvdTeaser.thumbnailWidth.toString() + "x0") ?: ""
        5 -> path?.replace("%x", TeaserDimensionController.screenWidth.toString() + "x0") ?: ""
        4 -> path?.replace("%x", TeaserDimensionController.detailHeaderTeaser.width.toString() + "x0") ?: ""
        else -> path?.replace("%x", TeaserDimensionController.teaser.thumbnailWidth.toString() + "x0") ?: ""
    }

    if(EverestApp.isImageLoadingDisabled()) {
        return
    }
    val fallbackImage = ImageViewUtils.getFallbackImage(type)

    Glide.with(context.applicationContext)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .error(fallbackImage)
            .into(this)
}

/**
 * The type argument is used as a size in dp and converted to pixels for the third format argument,
 * after the path and a fixed 0. Nothing loads when the config has no template.
 */
fun ImageView.setFormatMetaLogo(path: String?, type: Int) {
    val imageUrl = AppSession.getAppConfig().baseImageFormatMetaLogo

    if (imageUrl != null) {
        // Locale.GERMAN fixes how the numbers are formatted into the template, whatever the device
        // locale.
        val imageUrlFinal = String.format(Locale.GERMAN, imageUrl, path, 0, ScreenUtils.dpToPx(type))
        Glide.with(context.applicationContext)
                .load(imageUrlFinal)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(this)
    }
}

/**
 * The template is filled with path, width and height in that order, and type 2's fallback serves
 * as both placeholder and error image.
 */
fun ImageView.setFilmImage(path: String?, width: Int, height: Int) {
    val imageUrl = AppSession.getAppConfig().baseImageFilm

    if(imageUrl != null) {
        val placeholder = ImageViewUtils.getFallbackImage(2)
        val imageUrlFinal = String.format(Locale.GERMAN, imageUrl, path, width, height)
        Glide.with(context.applicationContext)
                .load(imageUrlFinal)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .placeholder(placeholder)
                .error(placeholder)
                .into(this)
    }
}
