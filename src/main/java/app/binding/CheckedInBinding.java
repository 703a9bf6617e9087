/*
 * Binds a layout made only of a CheckedInBannerView, which is both the bound field and the root
 * that getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.obrolio.android.home.ui.view.CheckedInBannerView;

public final class CheckedInBinding implements ViewBinding {
    public final CheckedInBannerView checkedInBanner;

    public CheckedInBinding(CheckedInBannerView checkedInBannerView) {
        this.checkedInBanner = checkedInBannerView;
    }

    @Override
    public final View getRoot() {
        return this.checkedInBanner;
    }
}
