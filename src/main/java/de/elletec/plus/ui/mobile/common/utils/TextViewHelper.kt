/*
 * Shortens a TextView's text to a line limit and appends a clickable read-more label. The public
 * setup method registers a global layout listener. On each layout pass the listener calls the
 * private routine, which reads the laid-out line ends and builds a truncated spannable ending in
 * an ellipsis and the label. It then styles the label with a text appearance and a MoreSpan. The
 * listener stays registered until the TextView has a layout, so the measuring waits for layout.
 */
package de.elletec.plus.ui.mobile.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import de.elletec.plus.ui.mobile.common.R

object TextViewHelper {

    private fun setReadMoreText(
        textView: TextView,
        content: String,
        shouldShowReadMoreLabel: Boolean,
        maxLines: Int,
        readMoreLabel: String,
        underlineText: Boolean,
        onShowMoreClicked: () -> Unit,
    ) {
        textView.text = content
        if (shouldShowReadMoreLabel) {
            // find last line of text that will be visible
            val lastLine = if (textView.lineCount < maxLines) textView.lineCount - 1 else maxLines - 1
            // With no layout yet, -1 makes the check below fail, so the plain content stays shown.
            val lastCharShown = textView.layout?.getLineVisibleEnd(lastLine) ?: -1

            val readMoreWithPrefix = "  $readMoreLabel"
            // check if enough characters are visible to make room for the read more label + the prefix whitespaces
            if (lastCharShown >= (readMoreWithPrefix.length + 1)) {
                // Example: lastCharShown 40 and label "More" give a six-character suffix, so 33
                // content characters are kept. With the ellipsis and suffix the new text is again
                // 40 long, and the label starts at 36.
                val endOfLastLine = lastCharShown - readMoreWithPrefix.length - 1

                val moreText = content.substring(0, endOfLastLine) + "\u2026" + readMoreWithPrefix
                val spannable = SpannableString(moreText)

                val readMoreStart = moreText.length - readMoreLabel.length
                val readMoreSpan = MoreSpan(underlineText, onShowMoreClicked)

                spannable.setSpan(
                    TextAppearanceSpan(
                        textView.context,
                        R.style.Theme_Rtl_EmphasisHigh,
                    ),
                    readMoreStart,
                    readMoreStart + readMoreLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    readMoreSpan,
                    readMoreStart,
                    readMoreStart + readMoreLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // Without LinkMovementMethod, taps would not reach the ClickableSpan.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = spannable

                // Clicking anywhere on the TextView, not only the label, runs the callback.
                textView.setOnClickListener { onShowMoreClicked.invoke() }
            }
        }
    }

    /**
     * Sets up a read-more label for a given TextView once its layout is available.
     */
    fun setupReadMoreLabelForAdditionalContent(
        textView: TextView,
        content: String,
        shouldShowReadMoreLabel: Boolean,
        maxLines: Int = 4,
        readMoreLabel: String = textView.context.getString(R.string.more),
        underlineText: Boolean = true,
        onShowMoreClicked: () -> Unit,
    ) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setReadMoreText(
                    textView = textView,
                    content = content,
                    shouldShowReadMoreLabel = shouldShowReadMoreLabel,
                    maxLines = maxLines,
                    readMoreLabel = readMoreLabel,
                    underlineText = underlineText,
                    onShowMoreClicked = onShowMoreClicked,
                )
                // Setting the spannable text triggers another layout. Once a layout exists the
                // listener removes itself; with none it stays registered to try again on the next
                // pass.
                if (textView.layout != null) {
                    // after we have calculated the layout, we have to remove the global layout listener
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private class MoreSpan(private val underlineText: Boolean, private val callback: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            callback()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Does not call the superclass, so the default link color is not applied. The color
            // comes from the TextAppearanceSpan, and only underlining is set here.
            textPaint.isUnderlineText = underlineText
        }
    }
}
