/*
 * Holds teaser sets and EPG items in memory for reuse across screens, reached through a singleton
 * created on first use. Each tab ("home", "myContent", "az") has two slots, a main one and an Alt
 * one, filled and read by matching setter and getter pairs. Setters ignore unknown tab names,
 * while getters fall back to the home slot.
 */
package de.seltato.everest.controller

import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model_premium.TeaserSet

class SavedStateController {

    var primarySets: ArrayList<TeaserSet>? = ArrayList()
    var secondarySets: ArrayList<TeaserSet>? = ArrayList()
    var epgItems: EpgItems? = EpgItems()
    private var homeSets: ArrayList<TeaserSet>? = ArrayList()
    private var myContentSets: ArrayList<TeaserSet>? = ArrayList()
    private var azSets: ArrayList<TeaserSet>? = ArrayList()

    private var homeSetsAlt: ArrayList<TeaserSet>? = ArrayList()
    private var myContentSetsAlt: ArrayList<TeaserSet>? = ArrayList()
    private var azSetsAlt: ArrayList<TeaserSet>? = ArrayList()

    /**
     * Null is accepted and stored as is, so a later get can return null for that tab.
     */
    fun setTabSets(sets: ArrayList<TeaserSet>?, tab: String) {
        when (tab) {
            "home" -> homeSets = sets
            "myContent" -> myContentSets = sets
            "az" -> azSets = sets
        }
    }

    fun getTabSets(tab : String)  = when(tab) {
        "home" -> homeSets
        "myContent" -> myContentSets
        "az" -> azSets
        else -> homeSets
    }

    fun setTabSetsAlt(sets: ArrayList<TeaserSet>?, tab: String) {
        when (tab) {
            "home" -> homeSetsAlt = sets
            "myContent" -> myContentSetsAlt = sets
            "az" -> azSetsAlt = sets
        }
    }

    fun getTabSetsAlt(tab : String)  = when(tab) {
        "home" -> homeSetsAlt
        "myContent" -> myContentSetsAlt
        "az" -> azSetsAlt
        else -> homeSetsAlt
    }

    companion object {
        private var instance: SavedStateController? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): SavedStateController {
            if (instance == null) {
                instance = SavedStateController()
            }
            return instance as SavedStateController
        }
    }
}
