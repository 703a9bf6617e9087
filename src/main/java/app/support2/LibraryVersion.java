/*
 * A value pair of library name and version, with equals, hashCode and toString over both fields;
 * the name may be null, the version may not.
 */
package app.support2;

import com.google.android.gms.internal.measurement.H2_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version fails here, so equals, hashCode and formatting can use version without
        // null checks.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            if ((this.libraryName == null ? other.libraryName == null : this.libraryName.equals(other.libraryName))
                    && this.version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name counts as hash 0, which matches equals treating two null names as equal.
        return (((this.libraryName == null ? 0 : this.libraryName.hashCode()) ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return H2_2.m(sb, this.version, "}");
    }
}
