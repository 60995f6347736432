/*
 * Runs the block on a fresh or given SpannableStringBuilder and returns it with every span
 * appended.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility.spantastic

import android.text.SpannableStringBuilder

fun buildSpannable(spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(), builder: SpantasticBuilder.() -> Unit): SpannableStringBuilder =
    SpantasticBuilder(spannableStringBuilder).apply(builder).build()
