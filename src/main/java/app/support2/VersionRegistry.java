/*
 * Builds a space-separated library/version string. versions is fixed at construction from the
 * given set, and getDescription appends whatever the store's set holds at call time.
 */
package app.support2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionRegistry {
    public final String versions;
    public final TaggedHolder store;

    public VersionRegistry(Set set, TaggedHolder store) {
        this.versions = formatVersions(set);
        this.store = store;
    }

    /**
     * Example: entries a with 1 and b with 2 give "a/1 b/2", in the set's iteration order; every
     * element must be a LibraryVersion or the cast throws.
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getDescription() {
        TaggedHolder store = this.store;
        Set registered;
        synchronized ((HashSet) store.delegate) {
            registered = Collections.unmodifiableSet((HashSet) store.delegate);
        }
        // With nothing registered, the fixed string is returned alone, with no trailing space.
        if (registered.isEmpty()) {
            return this.versions;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versions);
        sb.append(' ');
        Set current;
        synchronized ((HashSet) store.delegate) {
            // Copied under the lock so that formatting walks a snapshot rather than the live set
            // another thread may change.
            current = Collections.unmodifiableSet(new HashSet((HashSet) store.delegate));
        }
        sb.append(formatVersions(current));
        return sb.toString();
    }
}
