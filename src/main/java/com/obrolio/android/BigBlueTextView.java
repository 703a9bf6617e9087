/*
 * TextView that applies a font file from the app's assets, named by the font attribute in its
 * layout.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BigBlueTextView extends TextView {
    public BigBlueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skip loading the custom font in the layout editor.
        if (isInEditMode()) {
            return;
        }

        // Index 0 is the first attribute of the BigBlueFont styleable. It is read before the array
        // is recycled, and the default typeface stays when the attribute is absent.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BigBlueFont);

        String fontAssetName = typedArray.getString(0);

        //Release Resources
        typedArray.recycle();

        if (fontAssetName != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            setTypeface(tf);
        }
    }
}
