/*
 * Logo plugin: an exact "4:3" argument selects the 4:3 drawable; anything else, including null,
 * selects the 16:9 variant.
 */
package de.seltato.videoplayer.plugins.cornerlogo;

import android.text.TextUtils;

import de.seltato.videoplayer.R;

public class RTL2CornerLogo extends AbstractCornerLogo {

    private static final String TAG = RTL2CornerLogo.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    public RTL2CornerLogo(String aspectRatio) {
        super(TextUtils.equals(ASPECT_RATIO_4x3, aspectRatio)
                ? R.drawable.cornerlogo_rtl2_4x3 : R.drawable.cornerlogo_rtl2_16x9);
    }
}
