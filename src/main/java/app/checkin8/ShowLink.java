/*
 * A screen action that carries a resource id for a link. Equality and hash both use that id alone.
 */
package app.checkin8;

public final class ShowLink extends ScreenAction {
    public final int urlRes;

    public ShowLink(int urlRes) {
        this.urlRes = urlRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLink)) {
            return false;
        }
        ShowLink other = (ShowLink) obj;
        // Equal exactly when both carry the same resource id.
        return this.urlRes == other.urlRes;
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, so equal actions always hash alike.
        return this.urlRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowLink(urlRes=");
        return app.appender.Appender.append(this.urlRes, ")", sb);
    }
}
