/*
 * Picks a random drawable from one of two twelve-entry logo lists, chosen by feature set, and can
 * set it on an ActionBar. Each call draws again, so repeated calls may show different logos.
 */
package de.elletec.plus.ui.common.extensions

import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar

import de.elletec.plus.environment.Environment
import de.elletec.plus.ui.common.R

import java.util.Random

/**
 * Logos used for every feature set not listed in getRandomLogo.
 */
private val rtlPlusHeaderLogos = listOf(
    R.drawable.img_rtl_plus_header_logo_1,
    R.drawable.img_rtl_plus_header_logo_2,
    R.drawable.img_rtl_plus_header_logo_3,
    R.drawable.img_rtl_plus_header_logo_4,
    R.drawable.img_rtl_plus_header_logo_5,
    R.drawable.img_rtl_plus_header_logo_6,
    R.drawable.img_rtl_plus_header_logo_7,
    R.drawable.img_rtl_plus_header_logo_8,
    R.drawable.img_rtl_plus_header_logo_9,
    R.drawable.img_rtl_plus_header_logo_10,
    R.drawable.img_rtl_plus_header_logo_11,
    R.drawable.img_rtl_plus_header_logo_12,
)

/**
 * Logos used only for the five feature sets listed in getRandomLogo.
 */
private val appTvLogos = listOf(
    R.drawable.img_app_tv_logo_1,
    R.drawable.img_app_tv_logo_2,
    R.drawable.img_app_tv_logo_3,
    R.drawable.img_app_tv_logo_4,
    R.drawable.img_app_tv_logo_5,
    R.drawable.img_app_tv_logo_6,
    R.drawable.img_app_tv_logo_7,
    R.drawable.img_app_tv_logo_8,
    R.drawable.img_app_tv_logo_9,
    R.drawable.img_app_tv_logo_10,
    R.drawable.img_app_tv_logo_11,
    R.drawable.img_app_tv_logo_12,
)

/**
 * Applies a random colorful logo to this [ActionBar].
 */
fun ActionBar?.applyLogo(featureSet: Environment.FeatureSet) {
    // If the ActionBar is null, the safe call skips setLogo and its argument, so no logo is drawn.
    this?.setLogo(getRandomLogo(featureSet))
}

/**
 * Gets a random logo drawable resource based on the given [Environment.FeatureSet].
 */
@DrawableRes
fun getRandomLogo(featureSet: Environment.FeatureSet): Int = when (featureSet) {
    // These five feature sets use the app TV list and all others use the header list.
    // nextInt(size) then picks an index from 0 to 11.
    Environment.FeatureSet.BETA,
    Environment.FeatureSet.MPA,
    Environment.FeatureSet.MPATV,
    Environment.FeatureSet.FIRETV,
    Environment.FeatureSet.QATV -> { appTvLogos }
    else -> { rtlPlusHeaderLogos }
}.let { it[Random().nextInt(it.size)] }
