/*
 * Composable lambda that stores a variant selector and the caller's change flags. When invoked
 * with a Composer, it calls exactly one of six composables. Each call gets the composer and the
 * stored flags with their lowest bit set, passed through updateChangedFlags.
 */
package account.profile;

import app.airship.AppUtils;
import app.helpers.AppHelpers;
import app.security.UiSupport;
import app.lists.LazyListScrolling;
import app.navigation.NavigationPreviews;
import app.progress.ProgressIndicators;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Dispatches to one of several composables, chosen by variant.
public final class SwitchingIconContent implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The parameter order is changed then variant, the reverse of the field order, so callers must
     * not swap them.
     */
    public SwitchingIconContent(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Variants 0 to 4 map to their own composables; any other value, including a negative one,
        // falls through to ScrollingContent.
        switch (variant) {
            case 0:
                // OR with 1 sets the lowest bit of the stored flags, so 4 becomes 5 and 5 stays 5,
                // before updateChangedFlags.
                AppUtils.Icon(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            case 1:
                UiSupport.InfoSection(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            case 2:
                AppHelpers.LoadingIndicator(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            case 3:
                ProgressIndicators.ProgressIndicator(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            case 4:
                NavigationPreviews.NavigationPreview(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LazyListScrolling.ScrollingContent(composer, runtime.ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
