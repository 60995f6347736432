/*
 * Button whose typeface comes from FontCache, chosen by the android:textStyle value in its XML
 * attributes. Each constructor runs the superclass constructor first and then applyFont, which
 * reads the style and calls setTypeface. In the layout editor the font step is skipped and the
 * default typeface stays.
 */
package de.seltato.everest.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import de.seltato.everest.controller.FontCache;

/**
 * Simple font button.
 */
public class FontButton extends AppCompatButton {

    public FontButton(final Context context) {
        super(context);
        applyFont(context, null);
    }

    public FontButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(final Context context, final AttributeSet attrs) {
        // Custom fonts are not applied in the layout editor
        if(!isInEditMode()) {
            final Typeface typeface;

            if(attrs != null) {
                // Reads the raw android:textStyle flag from the tag, 0 when it is absent; for
                // example, bold reads as 1, so FontCache.getFont(1) is used.
                final int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
                typeface = FontCache.getFont(textStyle);
            } else {
                // With no attributes, as from the one-argument constructor, the normal style 0 is
                // used.
                typeface = FontCache.getFont(0);
            }

            this.setTypeface(typeface);
        }
    }
}
