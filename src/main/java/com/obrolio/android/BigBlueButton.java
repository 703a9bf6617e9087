/*
 * A Button that shows its label as written and, outside the layout editor, applies a typeface
 * loaded from an asset path given by the BigBlueFont styleable attribute.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class BigBlueButton extends Button {
    public BigBlueButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // skip custom font loading in the layout editor preview
        if(isInEditMode())
            return;

        // Clearing the transformation method stops a theme's transformation, such as all-caps,
        // from altering the label.
        setTransformationMethod(null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BigBlueFont);
        final String customFont = a.getString(0);
        a.recycle();
        if(customFont != null) {
            Typeface mFont;
            mFont = Typeface.createFromAsset(context.getAssets(), customFont);
            setTypeface(mFont);
        }
    }
}
