package tv.zenvotor.smartclientcore.vmap.interfaces

import java.util.Random
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class VASTMacros(
    val CONTENTCAT: Array<String>? = null,
    val PLAYBACKMETHODS: Int? = null,
    val STOREID: String? = null,
    val STOREURL: String? = null,

    val CACHEBUSTING: Int = Random().nextInt(900000) + 10000000,

    val ADCATEGORIES: Array<String>? = null,
    val ADCOUNT: Int? = null,
    val ADTYPE: String? = null,
    val BLOCKEDADCATEGORIES: Array<String>? = null,
    val BREAKMAXADLENGTH: Int? = null,
    val BREAKMAXADS: Int? = null,
    val BREAKMAXDURATION: Int? = null,
    val BREAKMINADLENGTH: Int? = null,
    val BREAKPOSITION: Int? = null,
    val CONTENTPLAYHEAD: String? = null,
    val MEDIAPLAYHEAD: String? = null,
    val PLACEMENTTYPE: Int? = null,
    val TRANSACTIONID: String? = null,
    val UNIVERSALADID: Array<String>? = null,

    val CLIENTUA: String? = null,
    val DEVICEIP: String? = null,
    val DEVICEUA: String? = null,
    val IFA: String? = null,
    val IFATYPE: String? = null,
    val LATLONG: Array<Float>? = null,
    val SERVERSIDE: Int? = null,
    val SERVERUA: String? = null,

    val APPBUNDLE: String? = null,
    val DOMAIN: String? = null,
    val PAGEURL: String? = null,

    val APIFRAMEWORKS: Array<Int>? = arrayOf(7),
    val CLICKTYPE: Int? = null,
    val EXTENSIONS: Array<String>? = null,
    val MEDIAMIME: Array<String>? = null,
    val OMIDPARTNER: String? = null,
    val PLAYERCAPABILITIES: Array<String>? = null,
    val VASTVERSIONS: Array<Int>? = null,
    val VERIFICATIONVENDORS: Array<String>? = null,

    val ADPLAYHEAD: String? = null,
    val ADSERVINGID: String? = null,
    val ASSETURI: String? = null,
    val CONTENTID: String? = null,
    val CONTENTURI: String? = null,
    val INVENTORYSTATE: Array<String>? = null,
    val PLAYERSIZE: Array<Int>? = null,
    val PLAYERSTATE: Array<String>? = null,
    val PODSEQUENCE: Int? = null,
    val CLICKPOS: Array<Int>? = null,

    val GDPRCONSENT: String? = null,
    val LIMITADTRACKING: Int = 0,
    val REGULATIONS: Array<String>? = null
) : JSONConvertible
