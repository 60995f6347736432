package de.elletec.plus.ui.common.extensions

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import de.elletec.plus.environment.Environment

/**
 * Shows [text], or hides the view when there is no text to show (null or blank).
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrBlank()
}

/**
 * Shows [text] with each keyword of [links] made a clickable link that runs its action. The link
 * is underlined only with [showUnderlineText]; with [setLinkColor] it takes the link colour,
 * otherwise the text colour. A keyword not found in [text] stays plain.
 */
fun TextView.setTextWithLink(
    text: String,
    showUnderlineText: Boolean,
    setLinkColor: Boolean,
    vararg links: Pair<String, () -> Unit>,
) {
    val spannable = SpannableString(text)
    links.forEach { (keyword, action) ->
        val start = text.indexOf(keyword)
        if (keyword.isEmpty() || start < 0) return@forEach
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = showUnderlineText
                if (!setLinkColor) ds.color = currentTextColor
            }
        }
        spannable.setSpan(span, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannable
}

/**
 * Underlines the whole text, or takes the underline away.
 */
fun TextView.setUnderline(underline: Boolean) {
    paintFlags = if (underline) {
        paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

/**
 * Sets [text] only when it differs from the shown one, so a repeated value does not relayout.
 */
fun TextView.updateText(text: CharSequence) {
    if (this.text.toString() != text.toString()) {
        this.text = text
    }
}

/**
 * Sets [text] keeping its spans (e.g. an underline) as a spannable text.
 */
fun TextView.setSpannableText(text: CharSequence) {
    setText(text, TextView.BufferType.SPANNABLE)
}

/**
 * Shows [drawable] at the start of the text, scaled to [width] x [height] pixels (the profile menu's avatar).
 */
fun TextView.setDrawableWithSize(drawable: Drawable?, width: Int, height: Int) {
    drawable?.setBounds(0, 0, width, height)
    setCompoundDrawablesRelative(drawable, null, null, null)
}

/**
 * Shows the app's version name (the profile menus' version line).
 */
fun TextView.setVersionText(environment: Environment) {
    text = environment.appVersionName
}
