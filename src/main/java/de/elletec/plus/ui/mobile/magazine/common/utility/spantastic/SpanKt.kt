package de.elletec.plus.ui.mobile.magazine.common.utility.spantastic

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Make a range to depict a [ClickableSpan], an inline clickable.
 *
 * There is support for underlined styled. Default behavior is underlined.
 */
fun Span.clickable(underline: Boolean = true, init: Decorator.() -> Unit = {}, onClick: ClickableSpan.() -> Unit) {
    // With the default init, start and end stay -1, so the span covers the whole text.
    addDecorator(
        Decorator(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The handler runs with this span as its receiver.
                onClick.invoke(this)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the link color and underline; only the underline is overridden
                // here.
                ds.isUnderlineText = underline
            }
        }),
        init,
    )
}

/**
 * Make a range presented by a color.
 */
fun Span.foregroundColor(color: Int, init: Decorator.() -> Unit = {}) {
    addDecorator(Decorator(ForegroundColorSpan(color)), init)
}

fun Span.textAppearance(context: Context, appearance: Int, init: Decorator.() -> Unit = {}) {
    // appearance is a style resource resolved through TextAppearanceSpan.
    addDecorator(Decorator(TextAppearanceSpan(context, appearance)), init)
}

fun Span.underline(
    init: Decorator.() -> Unit = {},
) {
    addDecorator(Decorator(UnderlineSpan()), init)
}
