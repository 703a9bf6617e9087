/*
 * Wraps one boolean as a Value so getData returns it boxed; equality and hash codes follow the
 * wrapped boolean, so two instances holding true are equal and hash alike.
 */
package app.analytics.source;

import com.google.android.gms.internal.measurement.H2_2;

public final class BooleanValue extends Value {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        // Only another BooleanValue can be equal here; a Boolean holding the same value is not.
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public Object getData() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return H2_2.n(new StringBuilder("BooleanValue(data="), this.value, ")");
    }
}
