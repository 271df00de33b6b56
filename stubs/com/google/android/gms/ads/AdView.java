/*
 * Stand-in for the Google Mobile Ads banner, which is not served here and is not rebuilt: a plain
 * View that a layout can hold. loadAd shows no ad; it keeps the request as the view's tag.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The real AdView also offers a Context-only constructor.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setTag(request);
    }
}
