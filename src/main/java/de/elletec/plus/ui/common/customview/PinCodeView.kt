/*
 * Sets numeric password input and a length filter when the view is created, so the field takes at
 * most four digits and masks them.
 */
package de.elletec.plus.ui.common.customview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field of the four-digit youth-protection PIN: digits only, shown hidden.
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // LengthFilter cuts off input past four characters, pasted text included.
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
