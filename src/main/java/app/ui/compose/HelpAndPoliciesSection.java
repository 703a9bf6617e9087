/*
 * Settings section whose rows are built once per instance from the loading flag: a HelpCenterRow
 * carrying that flag, followed by three singleton rows. Equality, hash and toString use only the
 * flag, which is enough because the list depends on nothing else.
 */
package app.ui.compose;

import collections.ListUtils;

import com.google.android.gms.internal.measurement.H2_2;

import java.util.List;

public final class HelpAndPoliciesSection extends SettingsSection {
    public final List items;
    public final boolean isLoadingZipReport;

    public HelpAndPoliciesSection(boolean isLoadingZipReport) {
        this.isLoadingZipReport = isLoadingZipReport;
        // The row order is fixed here. Because the fields are final, a change in loading state
        // needs a new section instance.
        this.items = ListUtils.listOf(new SettingsRow[]{new HelpCenterRow(isLoadingZipReport), AccessibilityRow.INSTANCE, LegalAndPrivacyRow.INSTANCE, OpenSourceLicensesRow.INSTANCE});
    }

    @Override
    public final Integer headerRes() {
        return 2131951653;
    }

    @Override
    public final List rows() {
        return this.items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpAndPoliciesSection)) {
            return false;
        }
        return this.isLoadingZipReport == ((HelpAndPoliciesSection) obj).isLoadingZipReport;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isLoadingZipReport);
    }

    public final String toString() {
        return H2_2.n(new StringBuilder("HelpAndPolicies(isLoadingZipReport="), this.isLoadingZipReport, ")");
    }
}
