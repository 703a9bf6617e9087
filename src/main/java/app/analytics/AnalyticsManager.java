/*
 * Routes analytics events and listener subscriptions to a MeasurementProvider. logEvent drops any
 * event that fails the EventValidator origin, name or params checks, and forwards the rest through
 * the provider's measurementApi. subscribe keeps at most one delegate per origin in registrations.
 * For "fiam" it wraps the listener in an InAppMessageListener, for "clx" in a ConfigAdapter, and
 * submits that delegate to the service as an EventTask before recording it.
 */
package app.analytics;

import app.measurement.MeasurementProvider;

import app.config.ConfigAdapter;

import android.os.Bundle;

import app.holder.AnalyticsListener;

import app.connector.EventTask;
import app.connector.EventValidator;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.j0_2;

import app.inappmessaging.InAppMessageListener;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import z4.D_2;

public final class AnalyticsManager implements AnalyticsListenerSet {
	public static volatile AnalyticsManager instance;
	public final MeasurementProvider service;
	/**
	 * Keyed by origin and holding the delegate that subscribe built, so a present key blocks later
	 * subscriptions for that origin.
	 */
	public final ConcurrentHashMap registrations;

	public AnalyticsManager(MeasurementProvider service) {
		D_2.j(service);
		this.service = service;
		this.registrations = new ConcurrentHashMap();
	}

	@Override
	public void logEvent(String origin, String name, Bundle params) {
		if (!EventValidator.isValidOrigin(origin)) {
			return;
		}
		if (!EventValidator.isValidName(name, params)) {
			return;
		}
		if (!EventValidator.isValidParams(origin, name, params)) {
			return;
		}
		// Changes the caller's Bundle: a "clx" event named "_ae" gets the long "_r" set to 1
		// before dispatch.
		if ("clx".equals(origin) && "_ae".equals(name)) {
			params.putLong("_r", 1);
		}
		h0_2 api = (h0_2) service.measurementApi;
		api.e(new j0_2(api, origin, name, params, true, 2));
	}

	@Override
	public app.transform.DetailsTransformerHolder subscribe(String origin, AnalyticsListener listener) {
		InAppMessageListener inAppListener;
		ConfigAdapter configAdapter;
		Object delegate;
		if (!EventValidator.isValidOrigin(origin)) {
			return null;
		}
		// Only one listener may be registered per origin
		if (origin.isEmpty()
				|| !registrations.containsKey(origin)
				|| registrations.get(origin) == null) {
			if ("fiam".equals(origin)) {
				inAppListener = new InAppMessageListener();
				delegate = inAppListener;
				inAppListener.listener = listener;

				service.submit(new EventTask(0, inAppListener));
				inAppListener.pending = new HashSet();
			} else if ("clx".equals(origin)) {
				configAdapter = new ConfigAdapter(28, false);
				delegate = configAdapter;
				configAdapter.delegate = listener;

				service.submit(new EventTask(1, configAdapter));
			} else {
				// Any other origin, including an empty one that passed validation, registers
				// nothing and returns null.
				delegate = null;
			}
			if (delegate != null) {
				registrations.put(origin, delegate);
				return new app.transform.DetailsTransformerHolder(23);
			}
			return null;
		}
		return null;
	}
}
