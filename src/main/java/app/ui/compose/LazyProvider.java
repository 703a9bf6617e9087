/*
 * Function0 that produces a different value for each kind. Kinds 0 to 6 and 21 return Unit. Kinds
 * 7 to 20, 25 and 26 return serializers or descriptors for the imported model types. Kinds 22 to
 * 24 and 27 return a fresh MutableState holding false. Kind 28 and every other value return 0.
 * Each invoke builds its result anew and nothing is cached in this class, so a caller that wants
 * one shared instance must keep the first result itself.
 */
package app.ui.compose;

import app.ui.compose.AccountBannerState;
import app.availability.NotificationSettingType;
import app.checkin.CheckInState;
import app.home.model.SalonDay;
import app.search2.SearchScreen;

import com.obrolio.android.core.model.analytics.AccountSource;
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState;
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState.Arrival;
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState.Haircut;
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState.InLine;
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey;
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.AlreadyDisplayed;
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayAfterNextCheckIn;
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayNow;
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.NotYetDisplayed;
import com.obrolio.android.core.model.webservices.result.SalonStatus;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import app.reflect.internal.Reflection;

import runtime.ComposeUtils;
import runtime.EmptyComposerSlot;

public final class LazyProvider implements Function0 {
    public final int kind;

    /**
     * The kind fixes the result type a caller gets back, so the caller must cast to what that case
     * returns. Unknown kinds, negative ones included, fall to the default and yield 0 instead of
     * failing.
     */
    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Cases 7, 11, 15 to 20 and 26 delegate to each type's own createSerializer
                // factory; cases 8 and 25 use a serializer() factory instead.
                return AccountSource.createSerializer();
            case 8:
                return CheckInState.serializer();
            case 9:
                // Kind 9 builds a polymorphic descriptor from the base class's serial name and
                // KClass, then three subclass KClasses and three serializers whose array positions
                // must line up: Arrival, Haircut and InLine in that order. The InLine entry wraps
                // the InLine singleton with its own serial name rather than a generated
                // $serializer.
                return new descriptors.PluginGeneratedDescriptor("com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState",
                        Reflection.getKotlinClass(ProgressBarAnimationState.class), new types.KClassRef[]{Reflection.getKotlinClass(Arrival.class),
                        Reflection.getKotlinClass(Haircut.class), Reflection.getKotlinClass(InLine.class)}, new KSerializer[]{Arrival.$serializer.INSTANCE,
                        Haircut.$serializer.INSTANCE, new serializers.ListSerializerAdapter(
                        "com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState.InLine", InLine.INSTANCE,
                        new Annotation[0])}, new Annotation[0]);
            case 10:
                // Kind 10 rebuilds the same InLine wrapper that kind 9 embeds. The two are
                // constructed separately, so editing the name string in one does not change the
                // other.
                return new serializers.ListSerializerAdapter(
                        "com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState.InLine", InLine.INSTANCE,
                        new Annotation[0]);
            case 11:
                return serial.SerializerSource.createSerializer();
            case 12:
                // Kind 12 follows the same layout as kind 9 with four subclasses. AlreadyDisplayed
                // and NotYetDisplayed use generated serializers, while DisplayAfterNextCheckIn and
                // DisplayNow are singleton wrappers that kinds 13 and 14 also return on their own.
                return new descriptors.PluginGeneratedDescriptor("com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey",
                        Reflection.getKotlinClass(DisplayAppRatingSurvey.class), new types.KClassRef[]{
                        Reflection.getKotlinClass(AlreadyDisplayed.class),
                        Reflection.getKotlinClass(DisplayAfterNextCheckIn.class), Reflection.getKotlinClass(DisplayNow.class),
                        Reflection.getKotlinClass(NotYetDisplayed.class)}, new KSerializer[]{AlreadyDisplayed.$serializer.INSTANCE,
                        new serializers.ListSerializerAdapter(
                                "com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayAfterNextCheckIn",
                                DisplayAfterNextCheckIn.INSTANCE, new Annotation[0]),
                        new serializers.ListSerializerAdapter(
                                "com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayNow",
                                DisplayNow.INSTANCE, new Annotation[0]), NotYetDisplayed.$serializer.INSTANCE},
                        new Annotation[0]);
            case 13:
                return new serializers.ListSerializerAdapter(
                        "com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayAfterNextCheckIn",
                        DisplayAfterNextCheckIn.INSTANCE, new Annotation[0]);
            case 14:
                return new serializers.ListSerializerAdapter(
                        "com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayNow",
                        DisplayNow.INSTANCE, new Annotation[0]);
            case 15:
                return salon.CheckInEventType.createSerializer();
            case 16:
                return salon.CheckInMode.createSerializer();
            case 17:
                return salon.SalonOpenState.createSerializer();
            case 18:
                return salon.QueueStatus.createSerializer();
            case 19:
                return NotificationSettingType.createSerializer();
            case 20:
                return AccountBannerState.createSerializer();
            case 21:
                return Unit.INSTANCE;
            case 22:
                // Every call creates a new state object, so two invocations of the same kind give
                // independent states that both start at false.
                return ComposeUtils.mutableStateOf(Boolean.FALSE, EmptyComposerSlot.policy);
            case 23:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, EmptyComposerSlot.policy);
            case 24:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, EmptyComposerSlot.policy);
            case 25:
                return SalonDay.serializer();
            case 26:
                return SalonStatus.createSerializer();
            case 27:
                return ComposeUtils.mutableStateOf(Boolean.FALSE, EmptyComposerSlot.policy);
            case 28:
                // The int is boxed to an Integer because invoke returns Object.
                return 0;
            default:
                // Any kind above 28 or below 0 ends here and also returns 0.
                float f = SearchScreen.searchBarHeight;
                return 0;
        }
    }
}
