package app.profile;

import Zc.P_2;

import account.ui.fragment.MappingCollector;
import app.checkin7.CheckInFlowEmitter;

import kotlin.Unit;

public final class MappedFlow implements Zc.h {
    public final P_2 holder;
    public final int kind;

    public MappedFlow(P_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Collects the upstream flow through a collector chosen by kind.
    @Override
    public final Object b(Zc.i_2 downstream, Cc.a_2 continuation) {
        switch (this.kind) {
            case 0:
                Object objCollect = this.holder.a.b(new MappingCollector(downstream, 8), continuation);
                return objCollect == Dc.a_2.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.holder.a.b(new MappingCollector(downstream, 9), continuation);
                return objCollect2 == Dc.a_2.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.holder.a.b(new MappingCollector(downstream, 23), continuation);
                return objCollect3 == Dc.a_2.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            default:
                Object objCollect4 = this.holder.a.b(new CheckInFlowEmitter(downstream, 15), continuation);
                return objCollect4 == Dc.a_2.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
        }
    }
}
