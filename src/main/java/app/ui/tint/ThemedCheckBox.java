/*
 * Check box that can tint its button from the theme. While useMaterialThemeColors is on, it builds
 * a four-state ColorStateList once, caches it and applies it as the button tint; turning the flag
 * off clears the tint. On attach it reapplies the theme tint if the flag is set and no tint is
 * present.
 */
package app.ui.tint;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: ColorStateList uses the first row whose states all match, and each row pairs
     * with the same index in the colors array: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked.
     */
    public static final int[][] STATE_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and then reused, so theme colors are read only on the first call.
        if (this.tintList == null) {
            int[] iArr = new int[4];
            int iResolveThemeColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
            int iResolveThemeColor2 = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface);
            int iResolveThemeColor3 = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface);
            // Index 0 is colorControlActivated at full opacity over colorSurface and index 1 is
            // colorOnSurface at 0.54 over it; both disabled rows use colorOnSurface at 0.38, so a
            // disabled box looks the same checked or unchecked.
            iArr[0] = MaterialColors.layer(iResolveThemeColor3, iResolveThemeColor, 1.0f);
            iArr[1] = MaterialColors.layer(iResolveThemeColor3, iResolveThemeColor2, 0.54f);
            iArr[2] = MaterialColors.layer(iResolveThemeColor3, iResolveThemeColor2, 0.38f);
            iArr[3] = MaterialColors.layer(iResolveThemeColor3, iResolveThemeColor2, 0.38f);
            this.tintList = new ColorStateList(STATE_LIST, iArr);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the theme tint only when no tint is set, so a tint set elsewhere is left alone.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Null removes any button tint, including one that this class did not set.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    /**
     * useMaterialThemeColors starts false, so no theme tint is applied until
     * setUseMaterialThemeColors(true) is called.
     */
    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
