/*
 * A Callable that, when built with enabled true, schedules a SettingsLoader for the core on the
 * core's background executor. The loader is wrapped in a TaskRunnable with a new
 * TaskCompletionSource. When enabled is false it does nothing. It returns null in both cases, so
 * the caller gets no handle on the scheduled work.
 */
package app.crashlytics;

import runnables.TaskRunnable;

import callables.SettingsLoader;

import app.map.MapDelegate;

import tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import core.CrashlyticsCore;
import core.CrashlyticsExecutors;

public final class DeferredCheckTask implements Callable {
    public final boolean enabled;
    public final CrashlyticsCore core;
    public final MapDelegate mapDelegate;

    public DeferredCheckTask(boolean z, CrashlyticsCore crashlyticsCore, MapDelegate mapDelegate) {
        this.enabled = z;
        this.core = crashlyticsCore;
        this.mapDelegate = mapDelegate;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            CrashlyticsCore crashlyticsCore = this.core;
            MapDelegate mapDelegate = this.mapDelegate;
            SettingsLoader settingsLoader = new SettingsLoader(crashlyticsCore, 6, mapDelegate);
            ExecutorService executorService = CrashlyticsExecutors.executorService;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            Executor executor = crashlyticsCore.backgroundExecutor;
            // The loader runs asynchronously: call() returns right after scheduling it and does
            // not wait for it to finish.
            executor.execute(new TaskRunnable(settingsLoader, executor, taskCompletionSource, 19));
        }
        return null;
    }
}
