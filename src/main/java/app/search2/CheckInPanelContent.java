/*
 * Composable body that renders a check-in panel. It reads the visibility flag, keeps one
 * MapBoundsCalculator remembered across recompositions, passes both to com.bumptech.glide.d_2.h,
 * and then draws the items map through ContentBinder.ItemsContent. The two MutableState fields are
 * shared with the caller and are read on each pass that is not skipped.
 */
package app.search2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.screen.ScreenActionsLambda;

public final class CheckInPanelContent implements Function2 {
    public final Function1 onSelected;
    public final Function0 onDismissed;
    public final androidx.compose.ui.unit.Density navigator;
    public final G.u_2 config;
    public final ScreenActionsLambda stateHolder;
    public final androidx.compose.runtime.MutableState isVisibleState;
    public final androidx.compose.runtime.MutableState itemsState;

    public CheckInPanelContent(Function1 onSelected, Function0 onDismissed, androidx.compose.ui.unit.Density navigator, G.u_2 config, ScreenActionsLambda stateHolder, androidx.compose.runtime.MutableState isVisibleState, androidx.compose.runtime.MutableState itemsState) {
        this.onSelected = onSelected;
        this.onDismissed = onDismissed;
        this.navigator = navigator;
        this.config = config;
        this.stateHolder = stateHolder;
        this.isVisibleState = isVisibleState;
        this.itemsState = itemsState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
        androidx.compose.runtime.Composer skipping;
        // When the changed bits equal 2 and the composer's z() check passes, the whole group is
        // skipped and nothing below runs.
        if((((Number)p2).intValue() & 11) == 2 && (skipping = (androidx.compose.runtime.Composer)composer).z()) {
            skipping.skipToGroupEnd();
        }
        else {
            Boolean visible = (Boolean)this.isVisibleState.getValue();
            // Unboxing here throws a NullPointerException early if the visibility state holds
            // null.
            visible.booleanValue();
            androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer)composer;
            content.startReplaceGroup(751614878);
            // The calculator depends on these four values, so a change in any one of them forces a
            // new instance. isVisibleState is passed in as the state object itself and is not part
            // of this key.
            boolean changed = content.changed(this.onSelected) | content.changed(this.onDismissed) | content.changed(this.navigator) | content.changed(this.config);
            Object value = content.rememberedValue();
            // A new calculator is built when a key changed, or when the remembered slot still
            // equals Y.k.a because nothing has been stored yet.
            if(changed || value == Y.k.a) {
                value = new MapBoundsCalculator(this.onSelected, this.onDismissed, this.navigator, this.config, this.isVisibleState, null);
                content.updateRememberedValue(value);
            }

            Lc.c_2 effect = (Lc.c_2)value;
            content.endReplaceGroup();
            // The effect runs against the visibility value read above, so it is re-keyed whenever
            // that flag flips.
            com.bumptech.glide.d_2.h(visible, effect, content, 0x40);
            ContentBinder.ItemsContent(((Map)this.itemsState.getValue()), this.stateHolder, content, 8);
        }

        return Unit.INSTANCE;
    }
}
