/*
 * Lists a venue's possible statuses and maps each one to a Compose text color. getTextColor opens
 * an outer replace group, then a nested group with its own key for the chosen case. It reads the
 * color from one of two theme holders: d_2.J for Closed, ClosingSoon, ComingSoon and OpeningSoon,
 * and d_2.H for Error, Loading and Open. It closes both groups before returning, and each start
 * must keep a matching end for the composer's groups to stay balanced.
 */
package app.loading;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.bumptech.glide.d_2;

import org.jetbrains.annotations.NotNull;

public enum VenueStatus {
    Closed,
    ClosingSoon,
    ComingSoon,
    Error,
    Loading,
    Open,
    OpeningSoon;

    /**
     * Built once from values(), so getEntries hands back the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final long getTextColor(Composer composer, int i) {
        long textColor;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceGroup(-173274540);
        switch (this) {
            case Closed:
                // A separate key per case lets the composer tell the branches apart when a status
                // changes between recompositions.
                composer2.startReplaceGroup(2060841063);
                textColor = d_2.J(composer2).closed;
                composer2.endReplaceGroup();
                break;
            case ClosingSoon:
                composer2.startReplaceGroup(2060843436);
                textColor = d_2.J(composer2).closingSoon;
                composer2.endReplaceGroup();
                break;
            case ComingSoon:
                composer2.startReplaceGroup(2060845931);
                textColor = d_2.J(composer2).comingSoon;
                composer2.endReplaceGroup();
                break;
            case Error:
                composer2.startReplaceGroup(2060848187);
                textColor = d_2.H(composer2).error;
                composer2.endReplaceGroup();
                break;
            case Loading:
                composer2.startReplaceGroup(2060850018);
                textColor = d_2.H(composer2).loading;
                composer2.endReplaceGroup();
                break;
            case Open:
                composer2.startReplaceGroup(2060851961);
                textColor = d_2.H(composer2).open;
                composer2.endReplaceGroup();
                break;
            case OpeningSoon:
                composer2.startReplaceGroup(2060853900);
                textColor = d_2.J(composer2).openingSoon;
                composer2.endReplaceGroup();
                break;
            // All seven constants have a case, so this throws only if a constant is added without
            // a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
        composer2.endReplaceGroup();
        return textColor;
    }
}
