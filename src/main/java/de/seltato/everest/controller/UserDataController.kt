package de.seltato.everest.controller

import com.google.gson.Gson

import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.deserializer.FavoriteFormatDeserializer
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.MovieStatistics
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents

import org.greenrobot.eventbus.EventBus

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Class to load user data from everest
 */
object UserDataController {

    /**
     * Set on every add, and on a delete only when it empties the list; nothing in this object
     * resets it.
     */
    var favoritesChanged: Boolean = false

    /**
     * Loads all user specific information/content
     *
     * @param [back] the callback which will be called when loading the favorite formats has finished. It could also be null.
     */
    fun loadUserContent(back: UserCallBack?) {
        val userId = PrefsHelper.getString("user_id")

        // load movie stats
        NetworkServiceClient.everestService.getMovieStats(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { this.handleMovieStatistics(it) }, Action1 { this.handleMovieStatistics(it) })

        // load favourite formats
        NetworkServiceClient.everestService.loadFavoriteFormats(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { this.handleFavoriteFormats(it, back) }, Action1 { this.handleFavoriteFormats(it, back) })

    }

    /**
     * Handles the result for loading movie statistics
     *
     * @param [result] the result of the load call
     */
    private fun handleMovieStatistics(result : Any?) {
        if (result is MovieStatistics)
            MovieStatisticsController.setStatistics(result)
    }

    private fun sendAddFavouriteFormat(formatId : Int?) {
        if (formatId == null) {
            Timber.d("sendAddFavouriteFormat: formatId is null")
            return
        }
        val userId = PrefsHelper.getString("user_id")
        val data = HashMap<String, Any>()
        data.put("userId", userId)
        data.put("formatId", formatId)
        // The result is only logged; if the request fails, the local favorites are not rolled
        // back.
        NetworkServiceClient.everestService.addFavouriteFormat(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { Timber.d("sendAddFavouriteFormat: $it.") }, Action1 { Timber.d("sendAddFavouriteFormat: $it") })
    }

    private fun sendDeleteFavouriteFormat(formatId : Int?) {
        if (formatId == null) {
            Timber.d("sendDeleteFavouriteFormat: formatId is null")
            return
        }
        val userId = PrefsHelper.getString("user_id")
        NetworkServiceClient.everestService.deleteFavouriteFormat(userId, formatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { Timber.d("sendDeleteFavouriteFormat: $it") }, Action1 { Timber.d("sendDeleteFavouriteFormat: $it") })
    }

    /**
     * Handles the result for loading favorite formats
     *
     * @param [result] the result of the load call
     * @param [back] the callback to call for on complete or error
     */
    private fun handleFavoriteFormats(result: Any?, back: UserCallBack?) {
        // On error the result is a Throwable, so the stored list is left untouched but the
        // callback still runs.
        if (result is FavoriteFormatDeserializer.FavoriteFormat) {
            val teasers = result.teasers
            Timber.d("onNextFavorite: amount: ${teasers.size}")
            val setInfo = TeaserSetInformation()
            setInfo.teasers = teasers
            // Replaces the whole stored list with the server's, including any local changes made
            // since.
            PrefsHelper.saveString("favorite_formats", setInfo.toJson())
        }
        back?.onComplete()
    }

    /**
     * Checks if the given teaser is in the users favorites.
     * If yes, the favorite is deleted.
     * If no, the favorite is added.
     *
     * @param [teaser] the teaser to check for
     * @return true, if the given teaser was already a favorite
     */
    fun toggleFavorite(teaser: Teaser): Boolean {
        if (isFavorite(teaser)) {
            deleteFromFavorites(teaser)
            EventBus.getDefault().post(AppEvents().DeleteFavoriteFormatEvent(teaser.getFormatId()))
            // Returns the state before the toggle: true means the teaser was just removed.
            return true
        } else {
            addToFavorites(teaser)
            EventBus.getDefault().post(AppEvents().AddFavoriteFormatEvent(teaser.getFormatId()))
            return false
        }
    }

    /**
     * Checks if given teaser is a favorite of the user which is logged in.
     * Support for both movie- and format-teasers.
     *
     * @param teaser [Teaser] to compare with favorites.
     * @return Returns true, if one of the user's favorites have the same "formatId".
     */
    fun isFavorite(teaser: Teaser): Boolean {
        val favoriteFormatsJson = PrefsHelper.getString("favorite_formats")
        // A missing preference yields a null holder, which is treated as no favorites.
        val favoritesHolder = Gson().fromJson(favoriteFormatsJson, TeaserSetInformation::class.java)
        if (favoritesHolder != null && favoritesHolder.teasers != null && !favoritesHolder.teasers.isEmpty()) {
            for (i in favoritesHolder.teasers.indices) {
                val favorite = favoritesHolder.teasers[i]
                if (isTeaserFormatEqual(teaser, favorite)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares the format ids of the given two teasers (the movie's format for episode teasers)
     *
     * @param teaser1 the first teaser
     * @param teaser2 the second teaser
     * @return true, if both teasers are equals in the related field (Format for Format, Movie.Format for Movie-Teaser) according to formatId
     */
    fun isTeaserFormatEqual(teaser1 : Teaser?, teaser2 : Teaser?) : Boolean {

        if (teaser1 == null || teaser2 == null)
            return false

        // Episode teasers are compared by their movie's format, not their own.
        val hasDetail1 = teaser1.type == TeaserType.Episode
        val hasDetail2 = teaser2.type == TeaserType.Episode

        val format1: Format? = if (hasDetail1) teaser1.movie?.format else teaser1.format
        val format2: Format? = if (hasDetail2) teaser2.movie?.format else teaser2.format

        // Two teasers with no resolvable format are never equal, even if both are null.
        if (format1 != null && format2 != null) {
            if (format1.id == format2.id) {
                Timber.d("isTeaserFormatEqual: formatTitle: ${format1.title}")
                return true
            }
        }

        return false
    }


    /**
     * Adds the given teaser to the "favorites" list
     *
     * @param teaser [Teaser] which you want to add to your favorites
     */
    fun addToFavorites(teaser: Teaser) {
        Timber.d("addToFavorites: formatId: ${teaser.getFormatId()}")
        val favoriteFormatsJson = PrefsHelper.getString("favorite_formats")
        var favoritesHolder = Gson().fromJson(favoriteFormatsJson, TeaserSetInformation::class.java)
        if (favoritesHolder == null) {
            favoritesHolder = TeaserSetInformation()
        }
        // Duplicates are not checked here; toggleFavorite only calls this after isFavorite returns
        // false.
        favoritesHolder.teasers.add(teaser.transformMovieTeaserToFormatTeaser())
        // Every stored teaser must have a format with a title, or this throws. The sort ignores
        // case, so "Zoo", "alpha" becomes "alpha", "Zoo".
        favoritesHolder.teasers.sortWith(kotlin.Comparator { teaser1, teaser2 -> teaser1.format!!.title!!.toLowerCase().compareTo(teaser2.format!!.title!!.toLowerCase()) })
        PrefsHelper.saveString("favorite_formats", favoritesHolder.toJson())
        favoritesChanged = true

        // A null formatId skips the server call, but the local add above is already saved.
        this.sendAddFavouriteFormat(teaser.getFormatId()?.toInt())
    }

    /**
     * Deletes the given teaser from the "favorites" list
     *
     * @param teaser [Teaser] which you want to remove from your favorites
     */
    private fun deleteFromFavorites(teaser: Teaser) {
        Timber.d("deleteFromFavorites: formatId:${teaser.getFormatId()}")

        val favoriteFormatsJson = PrefsHelper.getString("favorite_formats")
        val favoritesHolder = Gson().fromJson(favoriteFormatsJson, TeaserSetInformation::class.java)

        if (favoritesHolder != null && favoritesHolder.teasers != null && !favoritesHolder.teasers.isEmpty()) {
            val favorites = favoritesHolder.teasers
            var indexToDelete = -1
            // Only the last matching entry is removed, even if several share the format.
            for (i in favorites.indices) {
                val favorite = favorites[i]
                if (isTeaserFormatEqual(teaser, favorite))
                    indexToDelete = i
            }

            if (indexToDelete > -1) {
                favorites.removeAt(indexToDelete)
            }

            favoritesHolder.teasers = favorites
            PrefsHelper.saveString("favorite_formats", favoritesHolder.toJson())

            // Sent even when no local entry matched, as long as the stored list was not empty.
            this.sendDeleteFavouriteFormat(teaser.getFormatId()?.toInt())

            // The hide event fires only when this delete leaves the list empty.
            if (favorites.isEmpty()) {
                favoritesChanged = true

                EventBus.getDefault().post( FavoriteHideCoverFlowEvent() )
            }
        }
    }

    /**
     * A callBack interface for loading the content
     */
    interface UserCallBack {

        /**
         * Called when loading the favorite formats has finished, with or without errors
         */
        fun onComplete()

    }

    /**
     * Posted when the last favorite has been removed
     */
    class FavoriteHideCoverFlowEvent
}
