/*
 * Defines four check-in states, in the order IN_LINE, ARRIVED, HAIRCUT, NOT_RESPONDING. Each state
 * carries an entry list built once from values() and has two serializer routes: a static Lazy
 * field, and a serializer() method that builds a new one.
 */
package app.checkin;

import app.ui.compose.SerializerProvider;

import app.serialization2.ValueSerializer;

import T4.d_2;

import app.checkin.CheckInStateCompanion;

import hd.g_2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import yc.k;
import yc.l;

import Fc.a_2;

@g_2(with = ValueSerializer.class)
public enum CheckInState {
    IN_LINE,
    ARRIVED,
    HAIRCUT,
    NOT_RESPONDING;

    private static final a_2 $ENTRIES = d_2.z(values());

    @NotNull
    public static final CheckInStateCompanion Companion = new CheckInStateCompanion();

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public static final Lazy $cachedSerializer$delegate = k.b(l.PUBLICATION, new SerializerProvider(8));

    private static final KSerializer createSerializer() {
        return new ValueSerializer(1);
    }

    /**
     * serializer() never reads $cachedSerializer$delegate. Each call constructs a fresh
     * ValueSerializer(1), so two calls return different instances.
     */
    public static KSerializer serializer() {
        return createSerializer();
    }
}
