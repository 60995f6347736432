/*
 * EditText that takes its typeface from FontCache in the same way as the font button: after the
 * superclass constructor, applyFont reads android:textStyle, using 0 when it is missing or no
 * attributes are given, and sets the matching cached font, except in the layout editor.
 */
package de.seltato.everest.view.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import de.seltato.everest.controller.FontCache;

/**
 * Simple font edittext.
 */
public class FontEditText extends EditText {

    public FontEditText(final Context context) {
        super(context);
        applyFont(context, null);
    }

    public FontEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(final Context context, final AttributeSet attrs) {
        if (!isInEditMode()) {
            // An AttributeSet holds only the attributes written on the tag, so a textStyle that
            // comes only from a style or theme is not seen and 0 is used.
            final int textStyle = attrs != null
                    ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0)
                    : 0;
            this.setTypeface(FontCache.getFont(textStyle));
        }
    }
}
