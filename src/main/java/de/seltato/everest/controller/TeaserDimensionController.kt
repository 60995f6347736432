/*
 * Computes pixel sizes for teaser tiles from the screen width, the screen_type string resource and
 * dimension resources, and stores them in mutable holder objects kept by this singleton. layoutAll
 * is the one public entry point. It refreshes screen state, derives a normal and a lead row size
 * (which also sets gridWidth), then runs the per-teaser layout steps in a fixed order. Several of
 * those steps read results written by earlier ones. Callers read the holders, the exposed sizes
 * and getTeaserHeight afterwards; every size stays 0 until the first layoutAll. Most heights are
 * width scaled to 16:9.
 */
package de.seltato.everest.controller

import de.seltato.everest.EverestApp
import de.seltato.everest.shared.utils.AppUtils
import de.seltato.everest.util.ScreenUtils
import de.seltato.tvnow.R
import de.seltato.utils.RTLiLayout

object TeaserDimensionController {

    /**
     * The holders are created once and then changed in place, so a caller that keeps a reference
     * to one sees the new sizes after the next layoutAll.
     */
    val dvdTeaser = ImageTeaser()
    val teaser = ImageTeaser()
    val largeTeaser = ImageTeaser()
    val leadTeaser = ImageTeaser()
    val detailHeaderTeaser = ImageTeaser()
    val wideTeaser = ImageTeaser()
    val fullWidthTeaser = ImageTeaser()
    /**
     * These carry only width and height; castRecoTeaser has no step of its own and is filled
     * inside layoutCastMosaic.
     */
    val castRecoTeaser = DimensionTeaser()
    val heroTeaser = DimensionTeaser()
    val castMosaicTeaser = ExtendedImageTeaser()
    val mosaicTeaser = ExtendedImageTeaser()
    val secondMosaicTeaser = ExtendedImageTeaser()
    val teaserSet = TeaserSet()

    /**
     * tablet comes from AppUtils.isLandscapeScreen and phone from AppUtils.isTelevision on the
     * screen type; branches below use these flags alongside EverestApp.isPhone(), so check which
     * test a branch uses before changing it.
     */
    var tablet: Boolean = false
        private set
    var phone: Boolean = false
        private set
    var contentWidth: Int = 0
        private set
    var contentHeight: Int = 0
        private set
    var screenWidth: Int = 0
        private set
    private var borderPadding: Int = 0
    /**
     * Only layoutHeroTeaser writes itemWidth, rowWidth and rowSpacedWidth; rowSpacedWidth is reset
     * to 0 outside the isPhone branch.
     */
    var itemWidth: Int = 0
        private set
    var rowWidth: Int = 0
        private set
    var rowSpacedWidth: Int = 0
        private set
    var layoutMargin: Int = 0
        private set
    /**
     * computeRowSize writes this and the last call wins, so after layoutAll it holds the lead
     * variant; that differs from the non-lead value only for "small_phone".
     */
    private var gridWidth: Int = 0
    private var screenType: String

    /**
     * The first access to the object reads EverestApp.appContext here, so the context must already
     * be set up by then.
     */
    init {
        screenType = EverestApp.appContext.getString(R.string.screen_type)
    }

    fun layoutAll() {
        loadScreenState()

        val videoRowSize = computeRowSize(false)
        val leadVideoRowSize = computeRowSize(true)
        // Two fifths of gridWidth, e.g. gridWidth 720 gives 288. It must be computed after both
        // computeRowSize calls because they overwrite gridWidth.
        val mosaicHeight = (gridWidth.toFloat() / 5 * 2).toInt()

        // The order matters: large uses teaser.width, cast mosaic uses leadTeaser.thumbnailWidth,
        // the teaser set height uses leadTeaser.height, and hero uses detailHeaderTeaser.width.
        layoutTeaser(videoRowSize)
        layoutLargeTeaser()
        layoutDvdTeaser(videoRowSize)
        layoutLeadTeaser(leadVideoRowSize)
        layoutMosaicTeaser(mosaicHeight)
        layoutSecondMosaicTeaser()
        layoutCastMosaic(leadVideoRowSize, mosaicHeight)
        layoutDetailHeader()
        updateTeaserSetHeight(videoRowSize, leadVideoRowSize)
        layoutHeroTeaser()
        layoutWideTeaser()
        layoutFullWidthTeaser()

    }

    private fun loadScreenState() {
        screenType = EverestApp.appContext.getString(R.string.screen_type)
        tablet = AppUtils.isLandscapeScreen(screenType)
        phone = AppUtils.isTelevision(screenType)
        layoutMargin = RTLiLayout.getLayoutMargin(EverestApp.appContext)
        // The dimension comes back as a float in pixels and is truncated here; later steps reuse
        // this cached value instead of reading the resource again.
        borderPadding =
            EverestApp.appContext.resources.getDimension(de.seltato.tvnow.R.dimen.fragment_border_padding)
                .toInt()
        screenWidth = ScreenUtils.getScreenWidth(EverestApp.appContext)
        contentWidth = screenWidth
        contentHeight = (contentWidth.toFloat() / 16 * 9).toInt()
    }

    private fun updateTeaserSetHeight(videoRowSize: Int, leadVideoRowSize: Int) {
        // On phone this is half of a 16:9 height of the lead row; otherwise it copies
        // leadTeaser.height, so layoutLeadTeaser must run first.
        teaserSet.leadTeaserSetHeight = getTeaserSetHeight(leadVideoRowSize)
    }

    private fun layoutDetailHeader() {
        detailHeaderTeaser.thumbnailWidth = EverestApp.appContext.resources
            .getDimension(R.dimen.detail_header_teaser_image_width).toInt()

        // The phone branch spans the full content width; the other branch takes four sevenths of
        // it, e.g. 1920 gives 1097 wide and 617 high.
        when {
            EverestApp.isPhone() -> {
                detailHeaderTeaser.width = contentWidth
                detailHeaderTeaser.height =
                    (detailHeaderTeaser.width.toFloat() / 16 * 9).toInt()
                detailHeaderTeaser.thumbnailHeight =
                    (detailHeaderTeaser.thumbnailWidth.toFloat() / 16 * 9).toInt()

            }
            else -> {
                detailHeaderTeaser.width = (contentWidth.toFloat() / 7 * 4).toInt()
                detailHeaderTeaser.height =
                    (detailHeaderTeaser.width.toFloat() / 16 * 9).toInt()
                detailHeaderTeaser.thumbnailHeight =
                    (detailHeaderTeaser.thumbnailWidth.toFloat() / 16 * 9).toInt()
            }
        }
    }

    private fun layoutWideTeaser() {
        // There is no else branch, so off phone the wide teaser keeps its earlier values, 0 before
        // any phone layout.
        when {
            EverestApp.isPhone() -> {
                wideTeaser.width = contentWidth - borderPadding * 3
                wideTeaser.height = (wideTeaser.width.toFloat() / 16 * 9).toInt()
            }
        }
    }

    private fun layoutLeadTeaser(rowSize: Int) {
        leadTeaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.lead_teaser_image_width).toInt()
        leadTeaser.width = rowSize
        leadTeaser.height = computeTeaserHeight(rowSize, 0)
        // The lead thumbnail is 4:3, unlike the 16:9 thumbnails of the other teasers.
        leadTeaser.thumbnailHeight = (leadTeaser.thumbnailWidth.toFloat() / 4 * 3).toInt()
    }

    private fun layoutDvdTeaser(rowSize: Int) {
        dvdTeaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.dvd_teaser_image_width).toInt()
        dvdTeaser.width = rowSize
        dvdTeaser.height = computeTeaserHeight(rowSize, 1)
        // Type 1 makes the DVD thumbnail as tall as two stacked 16:9 tiles plus one spacing.
        dvdTeaser.thumbnailHeight = computeTeaserHeight(dvdTeaser.thumbnailWidth, 1)
    }

    private fun layoutTeaser(rowSize: Int) {
        teaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.teaser_image_width).toInt()
        teaser.width = rowSize
        teaser.height = computeTeaserHeight(rowSize, 2)
        teaser.thumbnailHeight = computeTeaserHeight(teaser.thumbnailWidth, 2)
    }

    private fun layoutFullWidthTeaser() {
        fullWidthTeaser.width = screenWidth
    }

    private fun layoutLargeTeaser() {
        when {
            EverestApp.isPhone() -> {
                largeTeaser.thumbnailWidth =
                    EverestApp.appContext.resources.getDimension(R.dimen.large_teaser_image_width)
                        .toInt()
                // With teaser.width 458 and spacing 10, the phone width is 458 × 1.75 + 10 =
                // 811.5, giving 811; the else branch gives 2 × 458 + 10 = 926. The phone branch
                // adds the spacing as a float before truncating.
                largeTeaser.width = (teaser.width * 1.75 +
                        EverestApp.appContext.resources.getDimension(R.dimen.teaser_item_to_item_spacing)).toInt()
                largeTeaser.height = computeTeaserHeight(largeTeaser.width, 2)
            }
            else -> {
                largeTeaser.thumbnailWidth =
                    EverestApp.appContext.resources.getDimension(R.dimen.large_teaser_image_width)
                        .toInt()
                largeTeaser.width = teaser.width * 2 +
                        EverestApp.appContext.resources.getDimension(R.dimen.teaser_item_to_item_spacing)
                            .toInt()
                largeTeaser.height = computeTeaserHeight(largeTeaser.width, 2)
            }
        }
    }

    private fun layoutHeroTeaser() {
        // A 1 dp gap counted on each side of a row when computing rowSpacedWidth.
        val ticketListItemSpacing = ScreenUtils.dpToPx(1)
        when {
            EverestApp.isPhone() -> {
                // With gridWidth 720 and padding 32, itemWidth is 144, rowWidth 144 × 4 − 64 =
                // 512, and rowSpacedWidth 512 plus 2 dp.
                itemWidth = gridWidth / 5
                rowWidth =
                    itemWidth * 4 - EverestApp.appContext.resources.getDimension(
                        de.seltato.tvnow.R.dimen.fragment_border_padding
                    ).toInt() * 2
                rowSpacedWidth = rowWidth + ticketListItemSpacing * 2
                heroTeaser.width = gridWidth

            }
            else -> {
                rowSpacedWidth = 0
                itemWidth = gridWidth / 8
                val borderPadding = EverestApp.appContext.resources.getDimension(
                    de.seltato.tvnow.R.dimen.fragment_border_padding
                ).toInt()
                // With screenWidth 1920, gridWidth 1860 and padding 40, itemWidth is 232 and
                // rowWidth (1920 − 232 − 80) / 2 = 804.
                rowWidth = (screenWidth - itemWidth - borderPadding * 2) / 2
                // This reads detailHeaderTeaser.width, which layoutDetailHeader has already set
                // during the same layoutAll.
                if (tablet) {
                    heroTeaser.width = detailHeaderTeaser.width
                } else {
                    heroTeaser.width = gridWidth
                }
            }
        }
        heroTeaser.height = (heroTeaser.width.toFloat() / 16 * 9).toInt()
    }

    private fun layoutMosaicTeaser(mosaicHeight: Int) {
        mosaicTeaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.mosaic_teaser_image_width).toInt()
        when {
            EverestApp.isPhone() -> {
                // On phone the height is derived from mosaicHeight rather than from the width,
                // e.g. mosaicHeight 288 gives a height of 162.
                mosaicTeaser.thumbWidth = mosaicHeight
                mosaicTeaser.width = contentWidth - borderPadding * 2
                mosaicTeaser.height = (mosaicHeight.toFloat() / 16 * 9).toInt()
            }
            else -> {
                val mosaicGridPadding =
                    EverestApp.appContext.resources.getDimension(R.dimen.mosaic_grid_padding).toInt()
                when {
                    // A tablet fits four tiles per row and each other layout fits two, after the
                    // border padding and grid padding are taken off.
                    tablet -> {
                        mosaicTeaser.width =
                            (contentWidth - borderPadding * 2 - mosaicGridPadding * 2) / 4
                    }
                    else -> {
                        mosaicTeaser.width =
                            (contentWidth - borderPadding * 2 - mosaicGridPadding) / 2
                    }
                }
                mosaicTeaser.height = (mosaicTeaser.width.toFloat() / 16 * 9).toInt()
            }
        }
        mosaicTeaser.thumbnailHeight = (mosaicTeaser.thumbnailWidth.toFloat() / 16 * 9).toInt()
    }

    private fun layoutSecondMosaicTeaser() {
        // Uses a divisor of 5.5 instead of 5, so it is a bit smaller than the first mosaic, e.g.
        // gridWidth 720 gives 261.
        val mosaicHeight = (gridWidth.toFloat() / 5.5f * 2).toInt()
        secondMosaicTeaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.mosaic_teaser_image_width).toInt()
        val margin = ScreenUtils.dpToPx(15)
        when {
            EverestApp.isPhone() -> {
                secondMosaicTeaser.thumbWidth = mosaicHeight
                secondMosaicTeaser.width = contentWidth - borderPadding * 2 - margin
                secondMosaicTeaser.height = (mosaicHeight.toFloat() / 16 * 9).toInt()
            }
            else -> {
                val mosaicGridPadding =
                    EverestApp.appContext.resources.getDimension(R.dimen.mosaic_grid_padding).toInt()
                when {
                    tablet -> {
                        secondMosaicTeaser.width =
                            (contentWidth - borderPadding * 2 - mosaicGridPadding * 2) / 4
                    }
                    else -> {
                        secondMosaicTeaser.width =
                            (contentWidth - borderPadding * 2 - mosaicGridPadding) / 2
                    }
                }
                secondMosaicTeaser.height = (secondMosaicTeaser.width.toFloat() / 16 * 9).toInt()
            }
        }
        secondMosaicTeaser.thumbnailHeight = (secondMosaicTeaser.thumbnailWidth.toFloat() / 16 * 9).toInt()
    }

    private fun layoutCastMosaic(leadRowSize: Int, mosaicHeight: Int) {
        val castMosaicGridPadding =
            EverestApp.appContext.resources.getDimension(R.dimen.cast_mosaic_grid_padding).toInt()
        castMosaicTeaser.thumbnailWidth =
            EverestApp.appContext.resources.getDimension(R.dimen.cast_reco_teaser_image_width).toInt()
        when {
            EverestApp.isPhone() -> {
                castMosaicTeaser.thumbWidth = mosaicHeight
                castMosaicTeaser.width = screenWidth - borderPadding * 2
                castMosaicTeaser.height = (mosaicHeight / 16f * 9).toInt()
                castRecoTeaser.width = contentWidth - borderPadding * 2
                castRecoTeaser.height = (castRecoTeaser.width / 16f * 9).toInt()
            }
            else -> {
                when {
                    tablet -> {
                        // Four cast tiles with three gaps between them share the width left after
                        // the border padding.
                        castMosaicTeaser.width =
                            (screenWidth - borderPadding * 2 - castMosaicGridPadding * 3) / 4
                        // This copies the lead thumbnail width, so layoutLeadTeaser must run
                        // before this step.
                        castRecoTeaser.width = leadTeaser.thumbnailWidth
                        castRecoTeaser.height =
                            (castRecoTeaser.width.toFloat() / 16 * 9).toInt()
                    }
                    else -> {
                        castMosaicTeaser.width =
                            (screenWidth - borderPadding * 2 - castMosaicGridPadding) / 2
                        castRecoTeaser.width = contentWidth
                        castRecoTeaser.height =
                            (castRecoTeaser.width.toFloat() / 16 * 9).toInt()
                    }
                }
                castMosaicTeaser.height = (castMosaicTeaser.width.toFloat() / 16 * 9).toInt()
            }
        }
        castMosaicTeaser.thumbnailHeight = (castMosaicTeaser.thumbnailWidth.toFloat() / 16 * 9).toInt()
    }

    /**
     * Position 0 maps to the lead thumbnail and position 1 to the DVD thumbnail; every other
     * value, including negatives, falls back to the normal teaser thumbnail.
     */
    fun getTeaserHeight(position: Int): Int {
        return when (position) {
            0 -> leadTeaser.thumbnailHeight
            1 -> dvdTeaser.thumbnailHeight
            else -> teaser.thumbnailHeight
        }
    }

    private fun getTeaserSetHeight(itemWidth: Int): Int {
        // With itemWidth 1920 the phone result is 1080 / 2 = 540.
        return if (phone) {
            (itemWidth.toFloat() / 16 * 9 / 2).toInt()
        } else {
            leadTeaser.height
        }
    }

    /**
     * Type 0 is the lead teaser, 1 is DVD and anything else is normal 16:9. A non-phone lead of
     * 1920 gives 1920 / 1.8 × 9 / 16 = 600 when tablet or phone is set, otherwise 1920 / 1.8 × 3 /
     * 4 = 800. A DVD row of 558 with spacing 10 gives 2 × 313.875 + 10, so 637.
     */
    private fun computeTeaserHeight(rowSize: Int, type: Int): Int {
        val spacing =
            EverestApp.appContext.resources.getDimension(R.dimen.teaser_item_to_item_spacing).toInt()

        when (type) {
            // lead teaser
            0 -> {
                when {
                    EverestApp.isPhone() || screenType.contentEquals("small_tablet_portrait") -> return (rowSize.toFloat() / 16 * 9).toInt()
                    else -> return if (tablet || phone) (rowSize / 1.8 / 16f * 9).toInt() else (rowSize / 1.8 / 4f * 3).toInt()
                }
            }
            // DVD teaser
            1 -> return (2 * (rowSize.toFloat() / 16 * 9) + spacing).toInt()
        }
        // normal teaser
        return (rowSize.toFloat() / 16 * 9).toInt()
    }

    // also updates gridWidth for the current screen type
    private fun computeRowSize(leadVideoRowSize: Boolean): Int {
        // This re-reads the resource into a local that shadows the field, so the branch uses the
        // current value even when called on its own.
        val screenType = EverestApp.appContext.getString(R.string.screen_type)
        val margin =
            EverestApp.appContext.resources.getDimension(R.dimen.teaser_item_to_item_spacing).toInt()

        when (screenType) {
            "television", "big_tablet_portrait", "small_tablet_portrait" -> {
                val width = screenWidth
                // With screenWidth 1920, borderPadding 40 and margin 10, gridWidth is 1860 and the
                // row is 558; the lead row is the full 1920.
                gridWidth = width - borderPadding - 2 * margin
                val rowWidth = (gridWidth.toFloat() / 10 * 3).toInt()
                return if (leadVideoRowSize) width else rowWidth
            }
            "big_tablet_landscape", "small_tablet_landscape" -> {
                val width = screenWidth
                // The same numbers give gridWidth 1840 and a row of 1840 / 13 × 3 = 424.
                gridWidth = width - borderPadding - 4 * margin
                val rowWidth = (gridWidth.toFloat() / 13 * 3).toInt()
                return if (leadVideoRowSize) width else rowWidth
            }
            "small_phone" -> {
                // With screenWidth 720 and borderPadding 32, the lead row is 720 with gridWidth
                // 720, and the normal row is 688 / 7 × 3 = 294.
                if (leadVideoRowSize) {
                    gridWidth = screenWidth
                    return gridWidth
                } else {
                    gridWidth = screenWidth - borderPadding
                    return ((gridWidth.toFloat() / 7) * 3).toInt()
                }
            }
            else -> {
                // Every other screen type, including an unknown one, takes two thirds of the
                // padded width, e.g. 688 gives 458, and the lead row is the same size.
                gridWidth = screenWidth - borderPadding
                return (((gridWidth.toFloat() / 3) * 2).toInt())
            }
        }
    }

    /**
     * Base holder for a plain size in pixels; the fields default to 0 until a layout step writes
     * them.
     */
    open class DimensionTeaser {
        var width = 0
        var height = 0
    }

    open class ImageTeaser : DimensionTeaser() {
        var thumbnailWidth = 0
        var thumbnailHeight = 0
    }

    /**
     * As a data class its equals, hashCode and copy use only thumbWidth, so inherited sizes play
     * no part in comparisons.
     */
    data class ExtendedImageTeaser (
        var thumbWidth: Int = 0
    ) : ImageTeaser()

    /**
     * Holds the set height written by updateTeaserSetHeight.
     */
    data class TeaserSet (
        var leadTeaserSetHeight: Int = 0
    )
}
