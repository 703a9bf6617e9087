/*
 * Lists the wait list scenarios offered by WaitListConfig: short lists, long lists and lists with
 * several guests, plus DEFAULT. Each constant pairs a camel-case key with a label.
 */
package debugsettings;

import featureflags.FeatureOption;
import kotlin.enums.EnumEntries;
import checkin.CheckInTypeState;
import org.jetbrains.annotations.NotNull;

public enum WaitListConfigOption implements FeatureOption {
    DEFAULT("Default", "Default"),
    /**
     * The labels use an em dash, and the guest ranges below use an en dash, so labels differ in
     * characters from the plain keys.
     */
    SHORT_LIST_FIRST("ShortListFirst", "Short list — 1st"),
    SHORT_LIST_THIRD("ShortListThird", "Short list — 3rd"),
    LONG_LIST_SHORT_WAIT("LongListShortWait", "Long list — short wait"),
    LONG_LIST_LONG_WAIT("LongListLongWait", "Long list — long wait"),
    /**
     * The key says SecondAndThird while the constant name says SECOND_THIRD, so lookups must go by
     * key.
     */
    MULTIPLE_GUESTS_SECOND_THIRD("MultipleGuestsSecondAndThird", "Multiple guests (2 – 3)"),
    MULTIPLE_GUESTS_FIVE_TO_SEVEN("MultipleGuestsFiveToSeven", "Multiple guests (5 – 7)"),
    MULTIPLE_GUESTS_USER_FOURTH("MultipleGuestsUserFourth", "Multiple guests w/ user 4th");

    private static final EnumEntries entries = CheckInTypeState.entriesOf(values());
    @NotNull
    private final String key;
    @NotNull
    private final String selectionName;

    WaitListConfigOption(String key, String selectionName) {
        this.key = key;
        this.selectionName = selectionName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // featureflags.FeatureOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    @NotNull
    public String getSelectionName() {
        return this.selectionName;
    }
}
