/*
 * A one-argument coroutine block. When invoked with a continuation, it makes a fresh copy holding
 * the same VersionUpgradeFailure through b and runs s, which returns a new RetryVersionCheck built
 * from that object.
 */
package app.splash;

import app.initialization.VersionUpgradeFailure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigateToMigrationHandler extends Ec.j_2 implements Function1 {
    public final VersionUpgradeFailure repository;

    public NavigateToMigrationHandler(VersionUpgradeFailure versionUpgradeFailure, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.repository = versionUpgradeFailure;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation continuation) {
        return new NavigateToMigrationHandler(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((NavigateToMigrationHandler) b((kotlin.coroutines.Continuation) obj)).s(Unit.INSTANCE);
    }

    @Override
    public final Object s(Object obj) {
        yc.q_2.b(obj);
        // s never suspends: it returns the result directly and wraps the same object that was
        // passed to the constructor.
        return new RetryVersionCheck(this.repository);
    }
}
