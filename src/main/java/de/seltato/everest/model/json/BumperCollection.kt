/*
 * Keeps one list of advertisement clips per station and picks a random clip of type Bumper for a
 * given station key. getRandomBumperByStation maps the key to one list, uses addClips to copy the
 * entries whose type is Bumper into a fresh list, then draws one of them uniformly at random. A
 * key with no match, or no matching clips, yields null.
 */
package de.seltato.everest.model.json

import java.util.Random

class BumperCollection {

    var rtl = ArrayList<Bumper?>()
    var vox = ArrayList<Bumper?>()
    var rtl2 = ArrayList<Bumper?>()
    var superrtl = ArrayList<Bumper?>()
    var rtlnitro = ArrayList<Bumper?>()
    var nTv = ArrayList<Bumper?>()
    var rtlPlus = ArrayList<Bumper?>()
    var toggoPlus = ArrayList<Bumper?>()
    var nowus = ArrayList<Bumper?>()
    var passion = ArrayList<Bumper?>()
    var living = ArrayList<Bumper?>()
    var crime = ArrayList<Bumper?>()
    var geo = ArrayList<Bumper?>()
    var tvnow = ArrayList<Bumper?>()

    fun getRandomBumperByStation(station: String): Bumper? {
        val type: Bumper.AdvertisementType = Bumper.AdvertisementType.Bumper
        val list = ArrayList<Bumper?>()
        // Matching is exact and case-sensitive, and "nitro" selects rtlnitro; a key such as "RTL"
        // matches no branch and leaves the list empty.
        when (station) {
            "superrtl" -> addClips(type, superrtl, list)
            "living" -> addClips(type, living, list)
            "passion" -> addClips(type, passion, list)
            "geo" -> addClips(type, geo, list)
            "ntv" -> addClips(type, nTv, list)
            "rtl" -> addClips(type, rtl, list)
            "vox" -> addClips(type, vox, list)
            "rtl2" -> addClips(type, rtl2, list)
            "crime" -> addClips(type, crime, list)
            "nitro" -> addClips(type, rtlnitro, list)
            "nowus" -> addClips(type, nowus, list)
            "tvnow" -> addClips(type, tvnow, list)
            "toggoplus" -> addClips(type, toggoPlus, list)
            "rtlplus" -> addClips(type, rtlPlus, list)
        }

        // With three matching clips, nextInt(3) returns 0 to 2, so the index is always in range.
        if (list.size > 0) return list[Random().nextInt(list.size)]
        return null
    }

    private fun addClips(type: Bumper.AdvertisementType?, clips: List<Bumper?>, filteredClips: ArrayList<Bumper?>) {
        // A null entry throws here; a clip listed twice is copied twice, which doubles its chance
        // of being picked.
        for (o in clips) if (o!!.type == type) filteredClips.add(o)
    }
}
