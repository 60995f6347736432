/*
 * TextView that applies a FontCache typeface chosen by its android:textStyle attribute once
 * construction is done. Unlike the button and edit text variants, it also keeps the default
 * typeface when EverestApp.fontsDisabled is true.
 */
package de.seltato.everest.view.font;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.seltato.everest.EverestApp;
import de.seltato.everest.controller.FontCache;

/**
 * Simple font textview.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(final Context context) {
        super(context);
        applyFont(context, null);
    }

    public FontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(final Context context, final AttributeSet attrs) {
        // The flag is read only here, at construction, so changing it later does not restyle views
        // that already exist.
        if (!isInEditMode() && !EverestApp.fontsDisabled) {
            final int textStyle = attrs != null
                    ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0)
                    : 0;
            this.setTypeface(FontCache.getFont(textStyle));
        }
    }
}
