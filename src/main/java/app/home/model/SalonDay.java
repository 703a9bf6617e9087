/*
 * Days of the week used for salon opening hours, each tied to its capitalised English name for
 * kotlinx serialization. The names appear twice: in the annotation on each constant and in the
 * array given to the serializer builder.
 */
package app.home.model;

import com.obrolio.android.core.model.webservices.result.SalonHoursDay$Companion;

import app.ui.compose.SerializerProvider;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@hd.g_2
public enum SalonDay {

    @hd.f_2("Monday")
    MONDAY,
    @hd.f_2("Tuesday")
    TUESDAY,
    @hd.f_2("Wednesday")
    WEDNESDAY,
    @hd.f_2("Thursday")
    THURSDAY,
    @hd.f_2("Friday")
    FRIDAY,
    @hd.f_2("Saturday")
    SATURDAY,
    @hd.f_2("Sunday")
    SUNDAY;

    @NotNull
    public static final SalonHoursDay$Companion Companion = new SalonHoursDay$Companion();

    private static final kotlin.enums.EnumEntries entries = T4.d_2.z(values());

    @NotNull
    public static final kotlin.Lazy $cachedSerializer$delegate = yc.k.b(yc.l.PUBLICATION, new SerializerProvider(25));

    /**
     * Pairs values() with the names array by position, so the seventh constant, SUNDAY, gets the
     * seventh name; reordering the constants without reordering the array would pair them with the
     * wrong names.
     */
    private static final KSerializer $cachedSerializer$delegate$lambda$0() {
        return ld.T.e("com.obrolio.android.core.model.webservices.result.SalonHoursDay", values(), new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}, new Annotation[][]{null, null, null, null, null, null, null});
    }

    public static KSerializer serializer() {
        return $cachedSerializer$delegate$lambda$0();
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
