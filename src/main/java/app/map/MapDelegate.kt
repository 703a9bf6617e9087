/*
 * Stores nine services at construction and reads the same untyped fields back later, either as
 * those services or as map state. createStateHolder casts each field back and hands all nine to
 * NavigationViewModel. onCreate queues a ready callback, merges saved state and passes queued
 * pendingCallbacks to a newly built map delegate. discardActionsFrom trims that queue from its
 * tail, and loadCachedSettings returns parsed cached JSON only when it is present and not expired.
 */
package app.map

import Wc.E_2
import Yc.k
import Yc.y_2
import Zc.j0_2
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.service.AuthenticationService
import app.dialog.DialogDispatcher
import app.deeplink.DeepLinkHandler
import app.navigation.DeeplinkRepository
import app.qualalio.SplashAnimationService
import featureflags.FeatureFlagManager
import app.launch.StartupCoordinator
import preferences.AppPreferences
import app.splash.NavigationViewModel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.update.UpdateRepository
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import Y.c
import td.m
import td.o
import x6.c

// The fields serve several roles; each method casts them to the type it needs.
class MapDelegate : StateCollectorOwner {

	@JvmField
	var context: Any? = null
	@JvmField
	var mapCallback: Any? = null
	@JvmField
	var stateSource: Any? = null
	@JvmField
	var mapOptions: Any? = null
	@JvmField
	var pendingCallbacks: Any? = null
	@JvmField
	var mapDelegate: Any? = null
	@JvmField
	var pendingActions: Any? = null
	@JvmField
	var savedBundle: Any? = null
	@JvmField
	var savedStateMap: Any? = null

	/** MainActivity's store factory: the services [createStateHolder] hands NavigationViewModel. */
	constructor(
		featureFlagManager: FeatureFlagManager,
		appInitializationService: StartupCoordinator,
		authenticationService: AuthenticationService,
		versionDataLayer: UpdateRepository,
		deeplinkService: DeeplinkRepository,
		obroLioPreferences: AppPreferences,
		specialDeepLinkRepository: DeepLinkHandler,
		splashAnimationService: SplashAnimationService,
		systemMessagingService: DialogDispatcher,
	) {
		// Each service goes into a fixed field, and createStateHolder casts that same field back,
		// so changing one mapping means changing both.
		mapDelegate = featureFlagManager
		savedBundle = appInitializationService
		pendingActions = authenticationService
		stateSource = versionDataLayer
		savedStateMap = deeplinkService
		mapCallback = obroLioPreferences
		context = specialDeepLinkRepository
		mapOptions = splashAnimationService
		pendingCallbacks = systemMessagingService
	}

	fun onCreate(savedInstanceState: Bundle?, onReadyCallback: G4.f_2) {
		// Delegate already created: run the callback at once
		if (mapDelegate != null) {
			onReadyCallback.b()
			return
		}

		// The queue is created on first use and keeps callbacks in arrival order until a delegate
		// exists.
		if (pendingActions == null) {
			pendingActions = LinkedList<G4.f_2>()
		}

		(pendingActions as LinkedList<G4.f_2>).add(onReadyCallback)

		// The first saved state is cloned, so later changes to the caller's bundle don't reach it;
		// later ones are merged in with putAll, where a repeated key takes the newer value.
		if (savedInstanceState != null) {
			val bundle = savedBundle as Bundle?
			if (bundle == null) {
				savedBundle = savedInstanceState.clone() as Bundle
			} else {
				bundle.putAll(savedInstanceState)
			}
		}
		savedStateMap = stateSource
		if (mapDelegate == null) {
			try {
				val appContext = context as Context
				// Initialization is locked on the S4.d_2 class, so concurrent calls run it one at
				// a time.
				synchronized(S4.d_2::class.java) {
					S4.d_2.a(appContext)
				}
				val result = F4.a_2.y0(
					context as Context
				)
					.K(G4.b_2(context as Context), mapOptions as GoogleMapOptions?)
				// A null result leaves mapDelegate null, so the queued callbacks stay queued and
				// the next onCreate call tries again.
				if (result != null) {
					mapDelegate = dc.p_2(mapCallback as S4.b_2?, result); (savedStateMap as TaggedHolder).delegate = mapDelegate
					// Hand the queued map callbacks to the new delegate
					for (action in pendingCallbacks as ArrayList<w7.w_2>) {
						(mapDelegate as dc.p_2).L(action)
					}
					(pendingCallbacks as ArrayList<*>).clear()
				}
			} catch (remoteException: RemoteException) {
				// RemoteException is rethrown as an unchecked exception, while
				// GooglePlayServicesNotAvailableException is dropped and leaves the delegate
				// unset.
				throw RuntimeRemoteException(remoteException)
			} catch (e: GooglePlayServicesNotAvailableException) {
			}
		}
	}


	/**
	 * Returns null for SKIP_CACHE_LOOKUP, for missing data, for expired settings or when reading
	 * or parsing throws; otherwise it returns the parsed settings.
	 */
	fun loadCachedSettings(behavior: x6.b_2): x6.a_2? {
		val loadedSettings: x6.a_2
		try {
			if (x6.b_2.SKIP_CACHE_LOOKUP == behavior) {
				return null
			}
			val data = (stateSource as td.j_2).o()
			if (data == null) {
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, "No cached settings data found.")
				}
				return null
			}

			loadedSettings = (savedBundle as td.j_2).m(data)
			key(data, "Loaded cached settings: ")
			val currentTimeMillis = System.currentTimeMillis()

			// With c = 1000 and a current time of 2000 the settings count as expired and null is
			// returned, unless behavior is IGNORE_CACHE_EXPIRATION.
			if (x6.b_2.IGNORE_CACHE_EXPIRATION != behavior && loadedSettings.c < currentTimeMillis) {
				if (Log.isLoggable(TAG, Log.VERBOSE)) {
					Log.v(TAG, "Cached settings have expired.")
				}
				return null
			}
		} catch (ex: Exception) {
			Log.e(TAG, "Failed to get cached settings", ex)
			return null
		}

		// A failure here is only logged, and the settings already loaded are still returned.
		try {
			if (Log.isLoggable(TAG, Log.VERBOSE)) {
				Log.v(TAG, "Returning cached settings.")
			}
		} catch (ex: Exception) {
			Log.e(TAG, "Failed to get cached settings", ex)
		}

		return loadedSettings
	}

	/**
	 * Reads the current value of the AtomicReference held in mapOptions and is null when none is
	 * set.
	 */
	val currentSettings: x6.a_2?
		get() = (mapOptions as AtomicReference<*>).get() as x6.a_2?

	override fun createStateHolder(
		scope: E_2,
		actionChannel: y_2<*>,
		mutableStateFlow: j0_2<*>,
		eventChannel: k<*>,
		savedStateMap: TaggedHolder
	): StateHolderBase {
		// The parameter savedStateMap shadows the field, so this.savedStateMap is needed to pass
		// the stored DeeplinkRepository.
		return NavigationViewModel(
			scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap,
			mapDelegate as FeatureFlagManager,
			pendingActions as AuthenticationService,
			savedBundle as StartupCoordinator,
			stateSource as UpdateRepository,
			mapCallback as AppPreferences,
			this.savedStateMap as DeeplinkRepository,
			context as DeepLinkHandler,
			mapOptions as SplashAnimationService,
			pendingCallbacks as DialogDispatcher
		)
	}

	fun discardActionsFrom(priority: Int) {
		// Removes entries from the tail while the last entry's a() is at least priority, and stops
		// at the first lower one: priorities [1, 3, 2] with priority 2 drop 2 and then 3, leaving
		// [1].
		while (!(pendingActions as LinkedList<*>).isEmpty() && ((pendingActions as LinkedList<*>).last as G4.f_2).a() >= priority) {
			(pendingActions as LinkedList<*>).removeLast()
		}
	}

	companion object {
		private const val TAG = "FirebaseCrashlytics"

		@JvmStatic
		fun key(settingsJson: JSONObject, message: String) {
			// The message is built before the level check, so it is built even when nothing is
			// logged.
			val text = message + settingsJson.toString()
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, text)
			}
		}

		@JvmStatic
		fun showPlayServicesError(container: FrameLayout) {
			val availability: w4.f_2 = w4.e_2.d
			val ctx = container.context
			val code = availability.b(ctx, w4.f_2.a)
			val title = z4.r_2.c(ctx, code)
			val body = z4.r_2.b(ctx, code)
			val wrapper = LinearLayout(container.context)
			wrapper.orientation = LinearLayout.VERTICAL
			wrapper.layoutParams = FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			)
			container.addView(wrapper)
			val headline = TextView(container.context)
			headline.layoutParams = FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			)
			headline.text = title
			wrapper.addView(headline)
			// The button is added only when a resolution comes back for the status code; otherwise
			// only the title is shown.
			val resolution = availability.a(code, ctx, null)
			if (resolution != null) {
				val retry = Button(ctx)
				retry.id = android.R.id.button1
				retry.layoutParams = FrameLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
				)
				retry.text = body
				wrapper.addView(retry)
				retry.setOnClickListener(G4.d_2(ctx, resolution))
			}
		}
	}
}
