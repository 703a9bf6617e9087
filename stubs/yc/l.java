// Stand-in for the minified kotlin.LazyThreadSafetyMode.
package yc;

public enum l {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    kotlin.LazyThreadSafetyMode real() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
