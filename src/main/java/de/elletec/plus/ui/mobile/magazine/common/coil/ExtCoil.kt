/*
 * Extension functions that load images into an ImageView through Coil's shared loader, most of
 * them for brand logos. The brand loaders wait for the view's size, turn it into pixels and build
 * a BrandDrawable, which serves as placeholder, error and fallback. Two of them also build a
 * BrandLogoTransformation of the same size. Two loaders start a second request from the first
 * one's success listener and reuse the loaded drawable as that request's placeholder, error and
 * fallback. The remaining helpers load plain or rounded images with every placeholder set to null.
 */
package de.elletec.plus.ui.mobile.magazine.common.coil

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.mobile.magazine.R

fun ImageView.loadBrandLogoForArticle(brandName: String?, brandLogoUrl: String?) {
    ViewSizeResolver(view = this).doWhenSized { size ->
        val width = size.width
        val height = size.height

        // Without a pixel size no BrandDrawable can be built, so nothing is loaded, and unlike the
        // other loaders no ratio is tried here.
        if (width !is Dimension.Pixels || height !is Dimension.Pixels) return@doWhenSized

        // The text and background colours are fixed here, unlike the overridable ones in
        // loadWithBrandLogoFallback.
        val backgroundColor = context.getColor(R.color.specialFallbackOverlay)
        val textColor = context.getColor(R.color.specialAlwaysWhite)

        val brandDrawable = BrandDrawable(
            brandName = brandName,
            textColor = textColor,
            backgroundColor = backgroundColor,
            imageView = this,
            width = width.px,
            height = height.px
        )

        // The logo is loaded without a transformation, so it keeps its own colours. A null
        // brandLogoUrl goes straight to the fallback BrandDrawable.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(brandLogoUrl)
                .target(this)
                .placeholder(brandDrawable)
                .error(brandDrawable)
                .fallback(brandDrawable)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}

                        override fun onCancel(request: ImageRequest) {}

                        override fun onError(request: ImageRequest, result: ErrorResult) {}

                        // The follow-up request has no data. The logo just loaded is set as its
                        // placeholder, error and fallback, so the view keeps showing it whatever
                        // that request yields.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            val resultDrawable = result.drawable

                            Coil.imageLoader(context).enqueue(
                                ImageRequest.Builder(context)
                                    .target(this@loadBrandLogoForArticle)
                                    .placeholder(resultDrawable)
                                    .error(resultDrawable)
                                    .fallback(resultDrawable)
                                    .build()
                            )
                        }
                    }
                )
                .build()
        )
    }
}

/**
 * Loads the [brandLogoResId] if given, otherwise the [brandLogoUrl], with fallback to [brandName].
 *
 * @param brandName the name of the brand or null if there is no brand attached.
 * @param brandLogoUrl the logo url for [brandName].
 * @param brandLogoResId the logo resource id expected to be the same as [brandLogoUrl].
 * @param overwriteLogoColor the color logo should be set to.
 */
fun ImageView.loadBrandLogoWithOptions(
    brandName: String?,
    brandLogoUrl: String?,
    @DrawableRes brandLogoResId: Int?,
    @ColorInt overwriteLogoColor: Int? = null,
    ratio: Float? = null
) {
    // Unlike loadBrandLogoForArticle, a missing side can be worked out from ratio before giving
    // up.
    ViewSizeResolver(view = this).doWhenSized { size ->
        val pixelSize = resolvePixelSize(size, ratio) ?: return@doWhenSized

        with(pixelSize) {
            // The same colour is used for the brand-name text and the logo tint, so the two
            // fallbacks match.
            val logoColor = overwriteLogoColor ?: context.getColor(R.color.onUiHighlightMediumEmphasis)
            val backgroundColor = context.getColor(R.color.specialFallbackOverlay)

            val brandDrawable = BrandDrawable(
                brandName = brandName,
                textColor = logoColor,
                backgroundColor = backgroundColor,
                imageView = this@loadBrandLogoWithOptions,
                width = width,
                height = height
            )

            val logoTransformation = BrandLogoTransformation(
                tintColor = logoColor,
                backgroundColor = backgroundColor,
                imageViewWidth = width,
                imageViewHeight = height
            )

            // A local resource is used first when one is given, and the URL is then not requested.
            if (brandLogoResId != null) {
                val brandLogoRequest = ImageRequest.Builder(context)
                    .data(brandLogoResId)
                    .target(this@loadBrandLogoWithOptions)
                    .transformations(logoTransformation)
                    .placeholder(brandDrawable)
                    .error(brandDrawable)
                    .fallback(brandDrawable)
                    .build()

                val brandLogoTask = Coil.imageLoader(context).enqueue(brandLogoRequest)
                if (brandLogoTask != null) return@doWhenSized
            }

            // This is reached only without a resource id. Both paths share the tinting
            // transformation and the BrandDrawable fallbacks.
            val brandLogoRequest = ImageRequest.Builder(context)
                .data(brandLogoUrl)
                .target(this@loadBrandLogoWithOptions)
                .transformations(logoTransformation)
                .placeholder(brandDrawable)
                .error(brandDrawable)
                .fallback(brandDrawable)
                .build()

            Coil.imageLoader(context).enqueue(brandLogoRequest)
        }
    }
}

/**
 * Loads the [brandLogoUrl], falling back to [BrandDrawable] if it fails. Once the logo was loaded,
 * [data] is loaded with the logo as placeholder, error and fallback.
 *
 * @param ratio a ratio to resolve unbounded size.
 * @param overwriteBackgroundColor background color.
 * @param brandName the name of the brand or null if there is no brand attached.
 * @param brandLogoUrl the logo url for [brandName].
 * @param overwriteLogoColor the color logo should be set to.
 * @param data the data loaded after the brand logo.
 * @param postProcessing a post processing action (should run if there was a success).
 */
@Suppress("LongParameterList")
fun ImageView.loadWithBrandLogoFallback(
    brandName: String?,
    brandLogoUrl: String?,
    @ColorInt overwriteLogoColor: Int? = null,
    data: Any?,
    ratio: Float? = null,
    @ColorInt overwriteBackgroundColor: Int? = null,
    postProcessing: () -> Unit = { }
) {
    ViewSizeResolver(view = this).doWhenSized { size ->
        val pixelSize = resolvePixelSize(size, ratio) ?: return@doWhenSized

        with(pixelSize) {
            // Unlike loadBrandLogoWithOptions, the background colour can be overridden here. It
            // fills both the BrandDrawable and the background behind the tinted logo.
            val backgroundColor = overwriteBackgroundColor ?: context.getColor(R.color.specialFallbackOverlay)
            val logoColor = overwriteLogoColor ?: context.getColor(R.color.onUiHighlightMediumEmphasis)

            val brandDrawable = BrandDrawable(
                brandName = brandName,
                textColor = logoColor,
                backgroundColor = backgroundColor,
                imageView = this@loadWithBrandLogoFallback,
                width = width,
                height = height
            )

            val logoTransformation = BrandLogoTransformation(
                tintColor = logoColor,
                backgroundColor = backgroundColor,
                imageViewWidth = width,
                imageViewHeight = height
            )

            val request = ImageRequest.Builder(context)
                .data(brandLogoUrl)
                .target(this@loadWithBrandLogoFallback)
                .transformations(logoTransformation)
                .placeholder(brandDrawable)
                .error(brandDrawable)
                .fallback(brandDrawable)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}

                        override fun onCancel(request: ImageRequest) {}

                        // On failure nothing more happens: data is not loaded, postProcessing does
                        // not run, and the BrandDrawable error image stays.
                        override fun onError(request: ImageRequest, result: ErrorResult) {}

                        // Only after the logo arrives is data requested, with the logo as its
                        // placeholder, error and fallback. postProcessing runs only if that second
                        // request succeeds.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            val resultDrawable = result.drawable

                            val localRequest = ImageRequest.Builder(context)
                                .data(data)
                                .target(this@loadWithBrandLogoFallback)
                                .placeholder(resultDrawable)
                                .error(resultDrawable)
                                .fallback(resultDrawable)
                                .apply(postBuilder(postProcessing))
                                .build()

                            Coil.imageLoader(context).enqueue(localRequest)
                        }
                    }
                )
                .build()

            // Only the logo request starts here; the data request starts from its listener.
            Coil.imageLoader(context).enqueue(request)
        }
    }
}

/**
 * Loads data with rounded corners and then an icon overlay from FullscreenIconTransformation, with
 * no wait for the view's size.
 */
fun ImageView.loadRoundedImage(data: Any?) {
    val dpData =
        ImageRequest.Builder(context).data(data).target(this)

    val radius = resources.getDimension(R.dimen.radiiSm)
    val cornerTransformation = RoundedCornersTransformation(radius)

    val fullscreenTransformation =
        FullscreenIconTransformation(
            backgroundColor =
            ResourcesCompat.getColor(resources, R.color.specialAlwaysDarkOverlayHigh, null),
            iconPadding = resources.getDimension(R.dimen.sizes8).toInt(),
            iconMargin = resources.getDimension(R.dimen.sizes12).toInt(),
            iconSize = resources.getDimension(R.dimen.sizes24).toInt(),
            iconBitmap = ResourcesCompat.getDrawable(resources, R.drawable.ic_open_in_full, null)?.toBitmap()
        )

    // Coil applies transformations in list order, so the corners are rounded before the icon
    // transformation gets the bitmap. Null for error, placeholder and fallback replaces any
    // defaults of the loader.
    val requestBuilder =
        dpData
            .transformations(
                cornerTransformation,
                fullscreenTransformation,
            )
            .error(null)
            .placeholder(null)
            .fallback(null)
            .build()
    val imageLoader = Coil.imageLoader(context)
    imageLoader.enqueue(requestBuilder)
}

/**
 * This has the same null placeholders as loadRoundedImage but no transformations. The returned
 * Disposable lets the caller cancel the request.
 */
fun ImageView.loadImageDisposable(data: Any?): Disposable {
    val requestBuilder =
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .error(null)
            .placeholder(null)
            .fallback(null)
            .build()

    return Coil.imageLoader(context).enqueue(requestBuilder)
}

/**
 * Returns a builder block that runs [postProcessing] once the request succeeded.
 */
fun postBuilder(postProcessing: () -> Unit): ImageRequest.Builder.() -> Unit = {
    listener(
        object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, result: ErrorResult) {}

            // Only success triggers postProcessing; start, cancel and error are ignored. Applying
            // the returned block sets the builder's listener and replaces any listener set on it
            // before.
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                postProcessing()
            }
        }
    )
}

/**
 * Turns a Coil size into whole pixels and fills an undefined side from ratio = width / height.
 * Width 300 with ratio 1.5 gives height 200, height 200 gives width 300, and 301 / 1.5 is cut down
 * to 200. Returns null if either side is still not pixels, for example when ratio is null or both
 * sides are undefined.
 */
private fun resolvePixelSize(size: Size, ratio: Float?): PixelSize? {
    var width = size.width
    var height = size.height

    if (height is Dimension.Undefined && width is Dimension.Pixels && ratio != null) height =
        Dimension((width.px / ratio).toInt())
    if (width is Dimension.Undefined && height is Dimension.Pixels && ratio != null) width =
        Dimension((height.px * ratio).toInt())

    if (width is Dimension.Pixels && height is Dimension.Pixels) {
        return PixelSize(width = width.px, height = height.px)
    }
    return null
}
