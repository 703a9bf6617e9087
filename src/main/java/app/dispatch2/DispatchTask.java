/*
 * Runnable that hands a stored Message to an EventHandler when it runs.
 */
package app.dispatch2;

import rollout.Message;

import app.crashlytics2.EventHandler;

public final class DispatchTask implements Runnable {
	public final EventHandler target;
	public final Message payload;
	public final int kind;

	public DispatchTask(EventHandler target, Message payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Both branches call target.handle(payload) once, so kind does not change the outcome.
		switch (kind) {
			case 0:
				target.handle(payload);
				return;
			default:
				target.handle(payload);
		}
	}
}
