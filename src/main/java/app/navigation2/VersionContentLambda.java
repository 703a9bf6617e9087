/*
 * Provides a composable body bound to one VersionFragment, with two behaviours chosen by
 * caseIndex. Index 0 renders AppUpdateScreen and passes five no-argument function references. Each
 * reference is bound to a handler method of the fragment, so the screen's actions call back into
 * it. Any other index wraps a fresh index-0 instance, under a fixed integer key, in ThemedContent.
 */
package app.navigation2;

import com.obrolio.android.app.ui.fragment.VersionFragment;

import references.KFunction0Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VersionContentLambda implements Function2 {
    public final int caseIndex;
    public final VersionFragment fragment;

    public VersionContentLambda(VersionFragment versionFragment, int i) {
        this.caseIndex = i;
        this.fragment = versionFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Renders unless the flags masked with 11 equal 2 and the composer is skipping.
                // For example, flags 6 gives 6 & 11 = 2, so that call is skipped only while the
                // composer skips.
                if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    app.shared.AppUtils.AppUpdateScreen(null,
                            new KFunction0Impl(0, this.fragment, VersionFragment.class, "handleCloseApp", "handleCloseApp()V", 0, 20),
                            new KFunction0Impl(0, this.fragment, VersionFragment.class, "handleCloseVersionFragment", "handleCloseVersionFragment()V", 0, 21),
                            new KFunction0Impl(0, this.fragment, VersionFragment.class, "handleNavigateToUpgrade", "handleNavigateToUpgrade()V", 0, 22),
                            new KFunction0Impl(0, this.fragment, VersionFragment.class, "handleNavigateToSettings", "handleNavigateToSettings()V", 0, 23),
                            new KFunction0Impl(0, this.fragment, VersionFragment.class, "handleNavigateToWebsite", "handleNavigateToWebsite()V", 0, 24),
                            composer, 0);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // A new index-0 lambda sharing this fragment is built on each pass and handed
                    // to composableLambda with the composer; ThemedContent receives it with flag
                    // 6.
                    app.util2.UiUtils.ThemedContent(composable.ComposableLambdaKt.composableLambda(-245129531, new VersionContentLambda(this.fragment, 0), composer2), composer2, 6);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
