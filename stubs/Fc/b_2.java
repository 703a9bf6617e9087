// Stand-in for the minified kotlin.enums.EnumEntriesList: the entries of an enum, handed on to the stdlib's list.
package Fc;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class b_2<E extends Enum<E>> extends AbstractList<E> implements a_2<E>, RandomAccess, java.io.Serializable {
    private final List<E> entries;

    public b_2(E[] entries) {
        this.entries = kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
