/*
 * Provides a color and a merged text style to a composable content block. It skips work when
 * Compose reports no argument changed, and registers a RecomposeLambda so the call can be
 * restarted on its own.
 */
package app.compose.ui;

import androidx.compose.ui.text.TextStyle;
import app.typography.TextStyleSource;
import app.typography.TextStyleBase;

import app.dispatch.LogExportController;
import app.dispatch.HomeViewModel;

import app.runtime.SignInState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.graphics.ColorProducer;

import kotlin.jvm.functions.Function2;

public abstract class SurfaceLayout {

    public static final TextStyleBase defaultAnimation = new TextStyleBase(null, new TextStyleSource());

    public static final void Surface(long color, TextStyle modifier, Function2 content, Composer composer, int changed) {
        Function2 contentBlock = content;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-716124955);
        int dirty;
        // Each parameter owns a flag slot: color 0x6, modifier 0x30, content 0x180. If the caller
        // left a slot empty, the composer is asked, and 4, 0x20 or 0x100 records changed while 2,
        // 16 or 128 records unchanged.
        if((changed & 6) == 0) {
            dirty = composerImpl.changed(color) ? 4 : 2;
            dirty |= changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= (composerImpl.changed(modifier) ? 0x20 : 16);
        }
        if((changed & 0x180) == 0) {
            dirty |= (composerImpl.changedInstance(contentBlock) ? 0x100 : 128);
        }
        // Skip when none of the parameters changed
        if((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            TextStyle mergedStyle = ((TextStyle)composerImpl.consume(HomeViewModel.localModifier)).merge(modifier);
            // dirty >> 3 & 0x70 moves content's flags into the slot for the provider call's second
            // argument.
            runtime.ComposeUtils.CompositionLocalProvider(new SignInState[]{LogExportController.localColor.provides(new ColorProducer(color)), HomeViewModel.localModifier.provides(mergedStyle)}, contentBlock, composerImpl, dirty >> 3 & 0x70 | 8);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if(recomposeScope != null) {
            recomposeScope.updateScope(new RecomposeLambda(color, modifier, contentBlock, changed, 0));
        }
    }
}
