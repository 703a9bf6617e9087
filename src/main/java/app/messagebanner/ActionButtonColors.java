/*
 * Immutable holder for four packed color values that style an action button: container, content,
 * disabled content and ripple. Equality, hashing and text all work on the raw long values through
 * graphics.Color helpers. Two instances are equal when each of the four colors matches under
 * Color.equalsImpl.
 */
package app.messagebanner;

import app.di.MathUtils;
import com.google.android.gms.internal.measurement.H2_2;
import graphics.Color;

public final class ActionButtonColors {
    
    /**
     * Each color is kept as the packed long that Color.equalsImpl and Color.toStringImpl take, not
     * as a Color object.
     */
    public final long containerColor;
    public final long contentColor;
    public final long disabledContentColor;
    public final long rippleColor;

    public ActionButtonColors(long j, long j2, long j3, long j4) {
        this.containerColor = j;
        this.contentColor = j2;
        this.disabledContentColor = j3;
        this.rippleColor = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionButtonColors)) {
            return false;
        }
        ActionButtonColors actionButtonColor = (ActionButtonColors) obj;
        // Returns false on the first mismatch of container or content; disabled content and ripple
        // are compared only when both of those match.
        if (!Color.equalsImpl(this.containerColor, actionButtonColor.containerColor) || !Color.equalsImpl(this.contentColor, actionButtonColor.contentColor)) {
            return false;
        }
        if (Color.equalsImpl(this.disabledContentColor, actionButtonColor.disabledContentColor)) {
            return Color.equalsImpl(this.rippleColor, actionButtonColor.rippleColor);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains container, content and disabled content through MathUtils.hashLongInt with 31 as
        // the multiplier argument, then adds the ripple hash on top.
        return Long.hashCode(this.rippleColor) + MathUtils.hashLongInt(MathUtils.hashLongInt(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.disabledContentColor);
    }

    @Override
    public final String toString() {
        String containerColorText = Color.toStringImpl(this.containerColor);
        String contentColorText = Color.toStringImpl(this.contentColor);
        String disabledContentColorText = Color.toStringImpl(this.disabledContentColor);
        String rippleColorText = Color.toStringImpl(this.rippleColor);
        // Produces text such as ActionButtonColors(containerColor=..., contentColor=...,
        // disabledContentColor=..., rippleColor=...); H2_2.r starts the builder and the last two
        // parts are appended to it.
        return H2_2.r("ActionButtonColors(containerColor=", containerColorText, ", contentColor=", contentColorText, ", disabledContentColor=")
                .append(disabledContentColorText).append(", rippleColor=").append(rippleColorText).append(")").toString();
    }
}
