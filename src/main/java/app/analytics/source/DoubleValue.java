/*
 * Wraps one double as a Value, boxing it from getData and comparing and hashing it through
 * Double.compare and Double.hashCode.
 */
package app.analytics.source;

public final class DoubleValue extends Value {
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches Double.hashCode, so equal values always hash alike.
        return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
    }

    @Override
    public Object getData() {
        return Double.valueOf(this.value);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "DoubleValue(data=" + this.value + ")";
    }
}
