/*
 * Supplies a fresh, empty array on each call. The array's element type is picked by kind and its
 * length equals the number of flows held. CombiningFlow builds one of these per collection, with
 * the same flows and kind it uses for its transform.
 */
package app.profile;

import app.data.WorkConstraint;
import app.result.Result;
import app.signup.feature.UrgentInfo;

import kotlin.jvm.functions.Function0;

// Creates the result array sized to the number of combined flows.
public final class ArrayFactory extends Mc.p_2 implements Function0 {
    public final kotlinx.coroutines.flow.Flow[] flows;
    public final int kind;

    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flowArr, int kind) {
        super(0);
        this.kind = kind;
        this.flows = flowArr;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to Result. For example, kind 1 with three flows yields
        // an UrgentInfo[3] whose entries are all null.
        switch (this.kind) {
            case 0:
                return new WorkConstraint[this.flows.length];
            case 1:
                return new UrgentInfo[this.flows.length];
            default:
                return new Result[this.flows.length];
        }
    }
}
