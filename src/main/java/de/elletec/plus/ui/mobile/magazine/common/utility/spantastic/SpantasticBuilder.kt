/*
 * Collects the spans declared through String.span in order. On build, it appends each span's text
 * and decorators to the one shared SpannableStringBuilder and returns that builder.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility.spantastic

import android.text.SpannableStringBuilder

class SpantasticBuilder internal constructor(private val spannableBuilder: SpannableStringBuilder) {

    private val spans: MutableList<Span> = mutableListOf()

    private fun CharSequence.addSpan(init: Span.() -> Unit): Span {
        val span = Span(this)
        spans.add(span)
        span.init()
        return span
    }

    fun build(): SpannableStringBuilder {
        spans.forEach { span ->
            span.applyDecorators(spannableBuilder)
        }

        return spannableBuilder
    }

    fun String.span(init: Span.() -> Unit) = addSpan(init)
}
