// Stand-in for the minified merged static helpers F4.a_2 (view-binding lookup, ViewGroup child, SafeParcelReader, Compose Image); each hands on to the real code.
package F4;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class a_2 {
    private a_2() {}

    /** ViewBindings.findChildViewById: the first view with this id among the root's children (not the root itself). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T E(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** ViewGroup.get(index) (core-ktx): the child at index, or IndexOutOfBoundsException. */
    public static View G(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void d(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                         ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
                         int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }

    /** A clickable area that runs onClick (restarted through app.loading.SalonDispatchContent). */
    @SuppressWarnings("unchecked")
    public static void b(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, Composer composer, int changed,
                         int defaults) {
        ClickAreaKt.ClickArea((kotlin.jvm.functions.Function0<kotlin.Unit>) onClick, modifier, composer, changed, defaults);
    }

    /** The map creator for a context: y0(context).K(wrapper, options) builds the map view. */
    public static MapCreator y0(android.content.Context context) {
        return new MapCreator(context);
    }

    public static final class MapCreator {
        private final android.content.Context context;

        MapCreator(android.content.Context context) {
            this.context = context;
        }

        public com.google.android.gms.maps.MapView K(G4.b_2 wrappedContext, com.google.android.gms.maps.GoogleMapOptions options) {
            return new com.google.android.gms.maps.MapView(context, options);
        }
    }

    // SafeParcelReader
    public static int x0(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int g0(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long h0(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    /** SafeParcelReader.readBoolean */
    public static boolean b0(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    public static String y(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static <T extends Parcelable> T x(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> A(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static void p0(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void D(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
