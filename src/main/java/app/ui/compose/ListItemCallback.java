/*
 * A one-argument function over a list whose four kinds do exactly the same thing: read the element
 * at the given index and return null.
 */
package app.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemCallback extends Mc.p_2 implements Function1 {

    public final int kind;
    public final List items;

    public ListItemCallback(int i, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The element is fetched and not kept; an index outside the list makes get throw,
                // and an argument that is not a Number fails the cast before that.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
