/*
 * Groups a companion ad's id, its XML and its resources so they can be converted to JSON.
 */
package tv.zenvotor.smartclientcore

import android.util.Xml

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class CompanionAd(
    val id: String,
    val companionXML: Xml,
    val resources: Array<CompanionAdResource>
): JSONConvertible
