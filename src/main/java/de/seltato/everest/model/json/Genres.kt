package de.seltato.everest.model.json

import android.text.TextUtils

import com.google.gson.Gson

/**
 * Eine Liste aller Genres mit einer Methode, um einen Namen für eine gegebenen `seoUrl` zu liefern.
 */
class Genres {

    private var genreList: List<Genre> = ArrayList()

    public fun toJson(): String {
        return Gson().toJson(this)
    }

    fun setGenreList(genreList: List<Genre>) {
        this.genreList = genreList
    }

    /**
     * Liefert den Namen des Genres, das den übergebenen String `seoUrl` als `seoUrl` besitzt.
     *
     * @param seoUrl Die SEO-URL nach der gesucht werden soll
     *
     * @return Der Name des Genres bzw. null, wenn das Genre nicht gefunden wurde
     */
    fun getName(seoUrl: String?): String? {
        // TextUtils.equals treats two nulls as equal, so a null seoUrl matches a genre without
        // seoUrl. With duplicates, the first match wins.
        val genre: Genre? = genreList.firstOrNull { TextUtils.equals(seoUrl, it.seoUrl) }
        return genre?.name
    }

}
