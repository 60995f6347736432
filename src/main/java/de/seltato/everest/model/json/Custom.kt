/*
 * Models one configurable teaser entry whose type string picks which of the seven sub-objects
 * applies, and the boolean getters check that string against the companion constants. The Parcel
 * constructor and writeToParcel pass it between Android components and must handle the fields in
 * the same order: id, type, the seven sub-objects, format, then internalName.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

class Custom : Parcelable {

  var liveTv: LiveTv = LiveTv()
  var stopper: Stopper = Stopper()
  var manualTeaser: ManualTeaser = ManualTeaser()
  var special: Special = Special()
  var html: Html = Html()
  var image: Image = Image()
  var welcome: Welcome = Welcome()
  var id: Int? = null
  var type: String? = null
  var format: Format? = null
  var internalName: String? = null

  constructor() {}

  /**
   * Reads fields in exactly the order writeToParcel writes them. The !! makes a null sub-object in
   * the parcel throw, while format may stay null.
   */
  constructor(parcel: Parcel) : this() {
    id = parcel.readValue(Int::class.java.classLoader) as? Int
    type = parcel.readString()
    liveTv = parcel.readParcelable(LiveTv::class.java.classLoader)!!
    stopper = parcel.readParcelable(Stopper::class.java.classLoader)!!
    manualTeaser = parcel.readParcelable(ManualTeaser::class.java.classLoader)!!
    special = parcel.readParcelable(Special::class.java.classLoader)!!
    html = parcel.readParcelable(Html::class.java.classLoader)!!
    image = parcel.readParcelable(Image::class.java.classLoader)!!
    welcome = parcel.readParcelable(Welcome::class.java.classLoader)!!

    format = parcel.readParcelable(Format::class.java.classLoader)
    internalName = parcel.readString()

  }

  /**
   * A narrower set than isValidCustom: for example, type "stopper" passes isValidCustom but not
   * this check.
   */
  val isValidCustomForCoverFlow: Boolean
    get() = LIVE == type || SPECIAL == type
      || MANUAL_TEASER == type

  /**
   * The comparisons are case-sensitive, and a null type yields false.
   */
  val isValidCustom: Boolean
    get() = LIVE == type || SPECIAL == type
      || MANUAL_TEASER == type || STOPPER == type
      || IMAGE == type || HTML == type
      || WELCOME == type

  val isLiveTeaser: Boolean
    get() = LIVE == type

  val isSpecialTeaser: Boolean
    get() = SPECIAL == type

  val isManualTeaser: Boolean
    get() = MANUAL_TEASER == type

  /**
   * writeValue is used for id so that a null id can be written and read back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(id)
    parcel.writeString(type)
    parcel.writeParcelable(liveTv, flags)
    parcel.writeParcelable(stopper, flags)
    parcel.writeParcelable(manualTeaser, flags)
    parcel.writeParcelable(special, flags)
    parcel.writeParcelable(html, flags)
    parcel.writeParcelable(image, flags)
    parcel.writeParcelable(welcome, flags)
    parcel.writeParcelable(format, flags)
    parcel.writeString(internalName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {

    val STOPPER = "stopper"
    val LIVE = "live"
    val SPECIAL = "special"
    val MANUAL_TEASER = "manualteaser"
    val HTML = "html"
    val IMAGE = "image"
    val WELCOME = "welcome"

    @JvmField val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
      override fun createFromParcel(source: Parcel): Custom {
        return Custom(source)
      }

      override fun newArray(size: Int): Array<Custom?> {
        return arrayOfNulls(size)
      }
    }
  }
}
