package de.cyletra.vp2gen.model.nielsen

import org.json.JSONObject

/**
 * Represents all needed data concerning the content in Nielsen measurement.
 * @param type type of player.
 * @param assetId id of contenct in CoreSys.
 * @param program name of program / content.
 * @param title title of program / content.
 * @param length length in seconds.
 * @param nol_c2 n/a.
 * @param nol_c7 n/a.
 * @param nol_c8 market id.
 * @param nol_c9 identificator for the TV Program, Stream or Ad.
 * @param nol_c10 part of the app name "nobaLabel_AppID" .
 * @param nol_c12 categoryID.
 * @param nol_c18 video bitrate.
 */


class NielsenContentJSONObject(
    type: String,
    assetId: String,
    program: String,
    title: String,
    length: Int,
    nol_c2: String,
    nol_c7: String,
    nol_c8: String,
    nol_c9: String,
    nol_c10: String,
    nol_c12: String,
    nol_c18: String
    ) : JSONObject() {

    /**
     * Values are stored unchanged apart from nol_c9, where every backslash becomes a space, e.g.
     * "a\b" becomes "a b".
     */
    init {
        this.put("type", type)
        this.put("assetid", assetId)
        this.put("program", program)
        this.put("title", title)
        // length is stored as a JSON number, while every other field is stored as a string.
        this.put("length", length)

        this.put("nol_c2", nol_c2)
        this.put("nol_c7", nol_c7)
        this.put("nol_c8", nol_c8)
        // replace backslashes in String with a space
        this.put("nol_c9", nol_c9.replace("\\", " "))
        this.put("nol_c10", nol_c10)
        this.put("nol_c12", nol_c12)
        this.put("nol_c18", nol_c18)
    }
}
