/*
 * Maps lowercase brand names to their borderless logo drawables. Lookup compares names by exact
 * string equality and returns null when no entry matches.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility

import androidx.annotation.DrawableRes
import de.elletec.plus.ui.mobile.magazine.R

/**
 * Maps a magazine brand name to its borderless logo [DrawableRes].
 */
internal enum class MagazineBrandLogoResource(val brandName: String, @DrawableRes val logoResId: Int) {
    BRIGITTE("brigitte", R.drawable.brigitte_borderless),
    CAPITAL("capital", R.drawable.capital_borderless),
    COUCH("couch", R.drawable.couch_borderless),
    GEO("geo", R.drawable.geo_borderless),
    GEO_EPOCHE("geo epoche", R.drawable.geo_epoche_borderless),
    GEOLINO("geolino", R.drawable.geo_lino_borderless),
    GEOLINO_MINI("geolino mini", R.drawable.geo_lino_mini_borderless),
    GALA("gala", R.drawable.gala_borderless),
    HAEUSER("häuser", R.drawable.haeuser_borderless),
    SCHOENER_WOHNEN("schöner wohnen", R.drawable.schoener_wohnen_borderless),
    STERN("stern", R.drawable.stern_borderless),
    STERN_CRIME("stern crime", R.drawable.stern_crime_borderless),
    ;

    fun logoResourceId(): Int? = logoResId

    companion object {
        /**
         * Only the argument is lowercased, so stored brand names must stay lowercase: "Geo Epoche"
         * finds GEO_EPOCHE, while "geo-epoche" or a name with extra spaces returns null.
         */
        fun findByBrandName(brandName: String): MagazineBrandLogoResource? = MagazineBrandLogoResource.entries.firstOrNull { it.brandName == brandName.lowercase() }
    }
}
