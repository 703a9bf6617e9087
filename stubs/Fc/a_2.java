// Stand-in for the minified kotlin.enums.EnumEntries.
package Fc;

public interface a_2<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
