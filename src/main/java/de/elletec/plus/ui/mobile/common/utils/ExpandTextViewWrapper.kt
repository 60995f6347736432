/*
 * Collapses a TextView's text to a line limit and appends a tappable suffix that toggles between
 * the truncated and the full text. configure fills the shared Builder's providers and calls
 * updateView, which sets the plain text and posts updateAfterLayout so a layout can be measured.
 * That step finds the last visible character, picks a Direction with resolveDirection and, unless
 * it is INVARIANT, replaces the text with a spanned truncated or full version. Tapping the suffix
 * span flips direction, reruns updateView and then calls the direction listener; direction,
 * displayedText and the single builder are state shared by all these calls.
 */
package de.elletec.plus.ui.mobile.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import de.elletec.plus.ui.mobile.common.R
import kotlin.math.max

class ExpandTextViewWrapper private constructor(
    private val textView: TextView,
    private val lineThreshold: Int,
    private val ellipsizePattern: String,
) {
    /**
     * INVARIANT leaves the text as set, EXPAND shows the cut text with the ellipsis and the expand
     * label, and SHRINK shows the full text with the shrink label.
     */
    enum class Direction {
        INVARIANT,
        EXPAND,
        SHRINK
    }

    /**
     * Starts as INVARIANT and becomes EXPAND only once a layout shows the text runs past the line
     * threshold; taps then alternate it between EXPAND and SHRINK.
     */
    var direction: Direction = Direction.INVARIANT
        private set

    /**
     * Holds lambdas rather than values so each updateView reads the current text, suffix and
     * underline choice; its with* methods return the outer wrapper, not the builder.
     */
    inner class Builder {
        var visibilityCondition: () -> Boolean = { true }
            private set
        var textProvider: () -> String = { "" }
            private set
        var suffixProvider: (Direction) -> String = { _ -> "" }
            private set
        var underlineProvider: () -> Boolean = { true }
            private set
        var directionListener: (Direction) -> Unit = { _ -> }
            private set

        /**
         * Newlines become <br> before legacy HTML parsing so line breaks survive; the result is
         * flattened to a trimmed plain string, and null gives an empty string, which updateView
         * treats as not visible.
         */
        fun withText(text: String?): ExpandTextViewWrapper {
            val parsedText = text?.replace("\n", "<br>")
                ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }
                ?.toString()?.trim() ?: ""
            textProvider = { parsedText }
            return this@ExpandTextViewWrapper
        }

        fun withUnderline(withUnderline: Boolean): ExpandTextViewWrapper {
            underlineProvider = { withUnderline }
            return this@ExpandTextViewWrapper
        }

        /**
         * A null or blank label for a direction yields an empty string, so the click span then
         * covers no characters; INVARIANT always yields an empty string.
         */
        fun withSuffixes(expand: String?, shrink: String?): ExpandTextViewWrapper {
            suffixProvider = it@ {
                if (it == Direction.EXPAND && !expand.isNullOrBlank())
                    return@it expand
                if (it == Direction.SHRINK && !shrink.isNullOrBlank())
                    return@it shrink
                return@it ""
            }
            return this@ExpandTextViewWrapper
        }
    }

    private val builder
            = Builder()

    /**
     * Applies settings to the one shared builder and refreshes at once; a second call adds to the
     * earlier settings instead of resetting them.
     */
    fun configure(build: Builder.() -> Unit): ExpandTextViewWrapper {
        build(builder)
        updateView(textView, builder)

        return this
    }

    /**
     * Forces the collapsed state and re-renders; the posted layout check keeps EXPAND unless the
     * text fits, in which case resolveDirection resets it to INVARIANT.
     */
    fun expand() {
        this@ExpandTextViewWrapper.direction = Direction.EXPAND
        updateView(textView, builder)
    }

    /**
     * With the default ellipsis and a label More, the appended text is the ellipsis, two newlines,
     * then More.
     */
    private fun buildExpandText(builder: Builder) = "$ellipsizePattern\n\n${builder.suffixProvider(Direction.EXPAND)}"

    private fun buildShrinkText(builder: Builder) = "\n\n${builder.suffixProvider(Direction.SHRINK)}"

    private fun buildSuffix(builder: Builder) = when (direction) {
        Direction.INVARIANT -> ""
        Direction.EXPAND -> buildExpandText(builder)
        Direction.SHRINK -> buildShrinkText(builder)
    }

    /**
     * Guards substring against a negative end in EXPAND; the end passed in is above zero anyway,
     * because resolveDirection turns zero or less into INVARIANT and updateAfterLayout then stops.
     */
    private fun clampEndIndex(lastCharIndex: Int): Int = when(direction) {
        Direction.INVARIANT, Direction.SHRINK -> lastCharIndex
        Direction.EXPAND -> max(0, lastCharIndex)
    }

    /**
     * Only flips between EXPAND and SHRINK; an INVARIANT wrapper keeps its state, though
     * updateView still runs.
     */
    private fun toggleDirection() {
        direction = when (direction) {
            Direction.EXPAND -> Direction.SHRINK
            Direction.SHRINK -> Direction.EXPAND
            else -> direction
        }
        updateView(textView, builder)
    }


    /**
     * Posting defers the measurement until after the current call returns, so a layout pass can
     * reflect the newly set text before textView.layout is read.
     */
    private fun postRender(textView: TextView, builder: Builder) = textView.post {
        updateAfterLayout(this@ExpandTextViewWrapper, textView, builder)
    }

    private fun getTextLength(builder: Builder) = builder.textProvider().length

    /**
     * Last plain string written to the view; comparing against it avoids resetting the text, and
     * so dropping the spanned version, when the provider's text is unchanged.
     */
    private var displayedText: String? = null

    private fun updateView(
        textView: TextView,
        builder: Builder
    ) {
        // Blank text or a false visibility condition skips the layout check entirely, leaving
        // direction as it was.
        val visible = !builder.textProvider().isBlank() && builder.visibilityCondition()
        val s = builder.textProvider()

        // After a tap the view holds the spanned text while displayedText still matches, so the
        // layout check measures that spanned text rather than the raw string.
        if(displayedText != s) {
            textView.text = s
            displayedText = s
        }
        with(this@ExpandTextViewWrapper) {
            with (builder) {
                if (visible) {
                    textView.visibility = if (visible) View.VISIBLE else View.GONE
                    postRender(textView, builder)
                }
            }
        }
    }

    private fun applyClickSpan(
        spannable: SpannableString,
        currentBuilder: Builder,
        targetText: String,
        suffix: String
    ) {
        // The span covers the last suffix.length characters, which are the label at the end of
        // targetText; the listener lambda reads direction when tapped, so it receives the state
        // after toggleDirection.
        spannable.setSpan(
            createClickSpan(currentBuilder.underlineProvider()) { currentBuilder.directionListener(direction) },
            targetText.length - suffix.length,
            targetText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun createClickSpan(underline: Boolean, onTap: () -> Unit): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Toggling runs before onTap, so the listener sees the new direction and the view
                // has already been refreshed.
                toggleDirection()
                onTap()
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.isUnderlineText = underline
            }
        }
    }

    private fun applyStyleSpans(
        spannable: SpannableString,
        textView: TextView,
        targetText: String,
        suffix: String
    ) {
        // Uses the same range as the click span, so only the label gets the emphasis appearance
        // and colour.
        spannable.setSpan(
            TextAppearanceSpan(textView.context, R.style.Theme_Rtl_EmphasisHigh),
            targetText.length - suffix.length,
            targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.context,
                    R.color.material_on_background_emphasis_high_type
                )
            ),
            targetText.length - suffix.length,
            targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setTruncatedText(
        rawText: String,
        builder: Builder,
        lastCharIndex: Int,
        textView: TextView
    ) {
        // EXPAND cuts the raw text at the last visible character, e.g. length 200 with visible end
        // 120 keeps the first 120 characters; SHRINK shows it all; updateAfterLayout returns
        // before INVARIANT can reach here.
        val originalText = when(direction) {
            Direction.EXPAND -> rawText.substring(0, clampEndIndex(lastCharIndex))
            Direction.SHRINK -> rawText
            else -> throw IllegalStateException("State can't be null")
        }

        val targetText =
            originalText + buildSuffix(builder)

        textView.text = buildSpannedText(targetText, this.textView)
    }

    fun buildSpannedText(target: String, textView: TextView): CharSequence {
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        this.textView.movementMethod = LinkMovementMethod.getInstance()
        return SpannableString(target).let {
            applyClickSpan(it, builder, target, builder.suffixProvider(direction))
            applyStyleSpans(it, textView, target, builder.suffixProvider(direction))

            it
        }
    }

    private fun computeVisibleEnd(textView: TextView, threshold: Int): Int {
        return try {
            // Uses the threshold line or the last line, whichever comes first: threshold 4 with 10
            // lines reads the end of line index 3, with 2 lines the end of index 1.
            val line = if (threshold < textView.layout.lineCount) threshold else textView.layout.lineCount
            textView.layout.getLineVisibleEnd(line - 1)
        } catch (e: Exception) {
            0 // 0 makes resolveDirection return INVARIANT, so the text stays untouched
        }
    }

    companion object {
        /**
         * By default the text is cut after four lines and a single ellipsis character is used.
         */
        fun create(textView: TextView, lineThreshold: Int = 4, ellipsizePattern: String = "…") =
            ExpandTextViewWrapper(textView, lineThreshold, ellipsizePattern)

        /**
         * With raw length 200: an end of 200 gives INVARIANT, an end of 120 turns INVARIANT into
         * EXPAND and keeps EXPAND or SHRINK as they are, and an end beyond 200 gives INVARIANT.
         */
        fun resolveDirection(currentDirection: Direction, renderedEndIndex: Int, rawLength: Int): Direction = when {
            rawLength == 0 -> Direction.INVARIANT
            renderedEndIndex <= 0 -> Direction.INVARIANT
            renderedEndIndex == rawLength -> Direction.INVARIANT // Nothing to do
            renderedEndIndex < rawLength -> when (currentDirection) {
                Direction.INVARIANT -> Direction.EXPAND
                else -> currentDirection
            }

            else -> Direction.INVARIANT
        }

        private fun updateAfterLayout(
            wrapper: ExpandTextViewWrapper,
            view: TextView,
            builder: Builder
        ) {
            val visibleEnd = wrapper.computeVisibleEnd(view, wrapper.lineThreshold)

            wrapper.direction = resolveDirection(wrapper.direction, visibleEnd, wrapper.getTextLength(builder))

            if (wrapper.direction == Direction.INVARIANT) return

            wrapper.setTruncatedText(builder.textProvider(), builder, visibleEnd, view)
        }
    }

    /**
     * Returns the parsed plain text, not the truncated or spanned text on screen.
     */
    val text: String
        get() = builder.textProvider()
}
