package tv.zenvotor.smartclientcore

import android.util.Xml

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
public data class Extension (
    public val type: String,
    public val extensionXML: Xml
) : JSONConvertible {
    /**
     * Converts the object to JSON
     */
    public override fun toJSON(): String = super.toJSON()
}
