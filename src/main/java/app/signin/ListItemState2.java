/*
 * Zero-argument function object that returns the x_2 passed to its constructor whenever it is
 * invoked. The int index picks a switch branch, but every branch returns the same field, including
 * default for indexes outside 0 to 22. The index therefore never changes the result.
 */
package app.signin;

import Mc.p_2;

import f2.x_2;

import kotlin.jvm.functions.Function0;

public final class ListItemState2 extends p_2 implements Function0 {
    /**
     * Read only by invoke's switch. Any int is accepted, and values below 0 or above 22 land in
     * default with the same outcome.
     */
    public final int caseIndex;
    /**
     * Stored as given with no null check. invoke hands back this exact reference, so a null passed
     * in comes back as null.
     */
    public final x_2 value;

    public ListItemState2(int i, x_2 fragment) {
        super(0);
        this.caseIndex = i;
        this.value = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.value;
            case 1:
                return this.value;
            case 2:
                return this.value;
            case 3:
                return this.value;
            case 4:
                return this.value;
            case 5:
                return this.value;
            case 6:
                return this.value;
            case 7:
                return this.value;
            case 8:
                return this.value;
            case 9:
                return this.value;
            case 10:
                return this.value;
            case 11:
                return this.value;
            case 12:
                return this.value;
            case 13:
                return this.value;
            case 14:
                return this.value;
            case 15:
                return this.value;
            case 16:
                return this.value;
            case 17:
                return this.value;
            case 18:
                return this.value;
            case 19:
                return this.value;
            case 20:
                return this.value;
            case 21:
                return this.value;
            case 22:
                return this.value;
            default:
                return this.value;
        }
    }
}
