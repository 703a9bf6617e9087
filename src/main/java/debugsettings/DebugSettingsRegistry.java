/*
 * Collects the shared INSTANCE of each debug setting into one static list, in a fixed order
 * written out by hand. Initialising this class reads each INSTANCE field, which initialises the
 * listed setting classes first.
 */
package debugsettings;

import kotlin.collections.ArraysKt;

import java.util.Comparator;
import java.util.List;

public abstract class DebugSettingsRegistry implements Comparator {
    /**
     * ArraysKt.asList wraps the array in a fixed-size list, so adding or removing a setting means
     * editing this array. Entries from other packages are referenced by their full names.
     */
    public static final List<DebugSetting> settings = ArraysKt.asList(new DebugSetting[]{ClearGlideCache.INSTANCE, CloseToClosing.INSTANCE, CommunicationSettingsRefactor.INSTANCE, LogAllActionsEventsAndStates.INSTANCE, MarketingCampaign.INSTANCE, MarketingCampaignStatus.INSTANCE, AppRatingSurveyDisplayState.INSTANCE, CheckInStage2.INSTANCE, ReminderInterval.INSTANCE, ForceVersionCheck.INSTANCE, SelfCheckInUi.INSTANCE, WaitListConfig.INSTANCE, NetworkMockErrorCancelCheckIn.INSTANCE, NetworkMockErrorCheckIn.INSTANCE, NetworkMockErrorCheckInStatus.INSTANCE, NetworkMockErrorCreateProfile.INSTANCE, NetworkMockErrorDeleteProfile.INSTANCE, NetworkMockErrorGetProfile.INSTANCE, NetworkMockErrorLinkableAccounts.INSTANCE, NetworkMockErrorHomeAnimations.INSTANCE, NetworkMockErrorMaintenance.INSTANCE, NetworkMockErrorSDKCheck.INSTANCE, NetworkMockErrorSearch.INSTANCE, NetworkMockErrorUpdateProfile.INSTANCE, ApiServiceImpl.INSTANCE, NetworkMockResultMaintenanceMessage.INSTANCE, app.featureflag.flags.TaldaviaFlag.INSTANCE, app.featureflag.flags.TaldaviaOptInFlag.INSTANCE});
}
