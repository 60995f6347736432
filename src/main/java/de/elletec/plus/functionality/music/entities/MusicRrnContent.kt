/*
 * Lists content kinds whose title becomes the third RRN segment in createRrn.
 */
package de.elletec.plus.functionality.music.entities

enum class MusicRrnContent(val title: String) {

    CMS("cms"),
    DEEZER("deezer"),
    LOCATION("location"),
    RLT_RADIO("rtlradio")

}
