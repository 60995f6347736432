/*
 * Logo plugin whose constructor maps an exact "4:3" to the 4:3 drawable and every other value,
 * null too, to 16:9.
 */
package de.seltato.videoplayer.plugins.cornerlogo;

import android.text.TextUtils;

import de.seltato.videoplayer.R;

public class RTLCornerLogo extends AbstractCornerLogo {
    
    private static final String TAG = RTLCornerLogo.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }
    
    public RTLCornerLogo(String aspectRatio) {
        super(TextUtils.equals(ASPECT_RATIO_4x3, aspectRatio)
                ? R.drawable.cornerlogo_rtl_4x3 : R.drawable.cornerlogo_rtl_16x9);
    }
}
