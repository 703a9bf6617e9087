package app.ui.tint;

import compat.ButtonTintCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widget.CompatCheckBox;

import app.util5.AppUtils;

public final class ThemedCheckBox extends CompatCheckBox {
    /**
     * Each row pairs with the color at the same index in the tint list, so row order and color
     * order must change together.
     */
    public static final int[][] STATE_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Built on first use and then cached, so later theme changes do not rebuild it. Alpha factors:
     * 1.0 when checked, 0.54 when unchecked, 0.38 for both disabled rows.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] iArr = new int[4];
            int iResolveThemeColor = AppUtils.resolveThemeColor(this, 2130903303);
            int iResolveThemeColor2 = AppUtils.resolveThemeColor(this, 2130903322);
            int iResolveThemeColor3 = AppUtils.resolveThemeColor(this, 2130903345);
            iArr[0] = AppUtils.withAlpha(1.0f, iResolveThemeColor3, iResolveThemeColor);
            iArr[1] = AppUtils.withAlpha(0.54f, iResolveThemeColor3, iResolveThemeColor2);
            iArr[2] = AppUtils.withAlpha(0.38f, iResolveThemeColor3, iResolveThemeColor2);
            iArr[3] = AppUtils.withAlpha(0.38f, iResolveThemeColor3, iResolveThemeColor2);
            this.tintList = new ColorStateList(STATE_LIST, iArr);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is reapplied only when no button tint is set, so a tint set elsewhere is
        // kept.
        if (this.useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // This clears any button tint, including one this class did not set.
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
