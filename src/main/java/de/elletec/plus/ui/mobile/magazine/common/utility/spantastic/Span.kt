package de.elletec.plus.ui.mobile.magazine.common.utility.spantastic

import android.text.SpannableStringBuilder

/**
 * A text together with the decorators that are applied to it when it is appended to a
 * spannable.
 *
 * Decorator positions are relative to the text; they are shifted by the length the spannable
 * had before the text was appended.
 */
class Span internal constructor(private val text: CharSequence) {

    private val decorators: MutableList<Decorator> = mutableListOf()

    private fun applySpan(decorator: Decorator, spannableStringBuilder: SpannableStringBuilder) {
        spannableStringBuilder.setSpan(decorator.what, decorator.start, decorator.end, decorator.flags)
    }

    /**
     * init runs after the decorator is registered, so it can set start, end and other mutable
     * fields before they are applied.
     */
    internal fun addDecorator(decorator: Decorator, init: Decorator.() -> Unit) {
        decorators.add(decorator)
        decorator.apply(init)
    }

    /**
     * Positions are rewritten in place from relative to absolute. For example, with 5 chars
     * already present, start 1 and end 2 become 6 and 7.
     */
    internal fun applyDecorators(spannableStringBuilder: SpannableStringBuilder) {
        val appendLength = spannableStringBuilder.length
        spannableStringBuilder.append(text)

        decorators.forEach { decorator ->
            decorator.start = if (decorator.start == -1) {
                // With no start set, one space is appended, and the span covers just that
                // character.
                if (decorator.fillOnlyOnePosition) {
                    // Append a single placeholder character for the span to cover
                    spannableStringBuilder.append(" ")
                    spannableStringBuilder.length - 1
                } else {
                    appendLength
                }
            } else {
                (decorator.start + appendLength)
            }

            // An end of -1 resolves to the current length, which includes placeholders appended
            // for earlier decorators.
            decorator.end = when (decorator.end) {
                -1 -> spannableStringBuilder.length
                else -> decorator.end + appendLength
            }

            applySpan(decorator, spannableStringBuilder)
        }
    }
}
