package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

/**
 * A call to action of a teaser: its type (e.g. "start_video") and the button label.
 */
data class CallToActions(
    val type: String = "",
    val label: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallToActions> {
            override fun createFromParcel(parcel: Parcel) = CallToActions(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CallToActions>(size)
        }
    }
}
