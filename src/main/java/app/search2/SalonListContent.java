/*
 * Lazy-list item body that draws one SalonCard per SearchPresentation. It takes the item scope,
 * index, composer and change flags, and it skips recomposition when neither the scope nor the
 * index changed. Spacing, bottom padding and a remembered click handler are derived per index.
 */
package app.search2;

import cards.CardState;
import cardviews.CardViews;
import app.signin.SalonCardClick;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SalonListContent extends Mc.p_2 implements Lc.d_2 {
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final List itemKeys;
    public final Function1 onClick;

    public SalonListContent(List items, androidx.compose.ui.Modifier modifier, List itemKeys, Function1 onClick) {
        super(4);
        this.items = items;
        this.modifier = modifier;
        this.itemKeys = itemKeys;
        this.onClick = onClick;
    }

    @Override
    public final Object n(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
        int index = ((Number)p2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p3;
        int flags = ((Number)p4).intValue();
        int changed;
        if((flags & 6) == 0) {
            // Bits 0x6 hold the scope's change state. When the caller did not supply them, 4 is
            // recorded for a changed scope and 2 for an unchanged one.
            changed = (((androidx.compose.runtime.Composer)composer).changed(itemScope) ? 4 : 2) | flags;
        }
        else {
            changed = flags;
        }

        androidx.compose.runtime.Composer skipping;
        // The index adds 32 if changed or 16 if unchanged. Skipping needs 0x92 under mask 0x93.
        // For example, incoming 0x80 with the scope unchanged (2) and the index unchanged (16)
        // gives 0x92 and skips, while a changed index gives 0xA2, which masks to 0x82 and
        // recomposes.
        if((((flags & 0x30) == 0 ? changed | (((androidx.compose.runtime.Composer)composer).changed(index) ? 32 : 16) : changed) & 0x93) == 0x92
                && (skipping = (androidx.compose.runtime.Composer)composer).z()) {
            skipping.skipToGroupEnd();
        }
        else {
            // This throws IndexOutOfBoundsException if index is not below items.size().
            SearchPresentation item = (SearchPresentation)this.items.get(index);
            androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer)composer;
            content.startReplaceGroup(17922274);
            CardState card = item.getAction();
            // The first item gets 8 and every later item gets 24.
            float spacing = index == 0 ? 8 : 24;
            // This is 90 when index equals zc.v_2.e(itemKeys), and 0 for every other item. Only
            // the bottom edge is padded.
            float bottomPadding = index == zc.v_2.e(this.itemKeys) ? (float)90 : 0;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.l(this.modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7);
            content.startReplaceGroup(-830705090);
            boolean itemChanged = content.changed(item);
            Function1 onClick = this.onClick;
            boolean anyChanged = itemChanged | content.changed(onClick);
            Object remembered = content.rememberedValue();
            // The click wrapper is rebuilt when the item or onClick changes, or when the slot
            // still equals Y.k.a.
            if(anyChanged || remembered == Y.k.a) {
                remembered = new SalonCardClick(item, onClick);
                content.updateRememberedValue(remembered);
            }

            Function0 onItemClick = (Function0)remembered;
            content.endReplaceGroup();
            CardViews.SalonCard(onItemClick, card, paddedModifier, false, spacing, content, 0, 8);
            // This closes the outer group opened above. The inner group was already closed, so the
            // starts and ends stay balanced.
            content.endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}
