/*
 * Wraps one int as a Value: getData boxes it, and equality and hash follow the int, so new
 * IntValue(5) equals another IntValue(5) but never a DoubleValue(5.0).
 */
package app.analytics.source;

import A.U_2;

public final class IntValue extends Value {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    @Override
    public Object getData() {
        return Integer.valueOf(this.value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The text starts with IntValue(data= and the builder is passed to U_2.g together with the
        // number and the closing parenthesis.
        StringBuilder builder = new StringBuilder("IntValue(data=");
        return U_2.g(this.value, ")", builder);
    }
}
