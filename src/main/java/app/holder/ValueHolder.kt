/*
 * Packs many unrelated roles into one object with two untyped slots, first and second, whose
 * meaning is fixed by the constructor that filled them. Each method casts the slots to the types
 * its role needs, so calling a method on a holder built for another role fails at the cast. The
 * callback roles pass Auth0 login results and HTTP outcomes to whatever is stored in first, always
 * as a completed value. The consent roles keep JSON payload strings in preferences in step with
 * the stored data subject identifier. Other roles pick an instance factory for a Gson TypeToken,
 * cache objects per lifecycle key, keep an int array of positions aligned with inserts and
 * deletes, and fold a view's ancestry into a window matrix.
 */
package app.holder

import access.AccessGranter
import adapter.ResultCall
import adapter.TypeBoundHandler
import allocation.AllocatingFactory
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.z_2
import androidx.work.impl.WorkDatabase_Impl
import auth.AuthCallback
import app.store.ActionChannel
import app.store.EventChannel
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.google.android.gms.internal.measurement.H2_2
import com.google.gson.InstanceCreator
import com.google.gson.reflect.TypeToken
import com.bumptech.glide.m
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import components.AttachedComponent
import consent.ConsentStore
import construction.Allocator
import construction.ConcurrentOrSortedFactory
import construction.FailingAllocator
import construction.InputStreamAllocator
import construction.InstanceFactory
import construction.PlainContainerFactory
import construction.QueueOrComplexMapFactory
import construction.SetOrSortedMapFactory
import construction.StreamClassAllocator
import construction.UnsafeBackedAllocator
import coroutines.Launcher
import app.tasks.TaskScope
import delegates.ScreenStateDelegate
import errors.Failures
import featureflags.FeatureFlagManager
import flows.StateStream
import fragments.FragmentHost
import glue.LifecycleBridge
import glue.RemovalListener
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import invokers.ConstructorInvoker
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumSet
import java.util.Locale
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import json.JsonPreferences
import kotlin.jvm.functions.Function2
import login.LoginFailure
import login.LoginSuccess
import nodes.ManagerTreeNode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payloads.ConsentPayloadData
import persistence.DatabaseBinding
import platform.MatrixMath
import platform.MatrixToWindowCalculator
import graphics.MatrixConversions
import graphics.MatrixValues
import prefs.PreferenceWriter
import results.SuccessValue
import retrofit2.HttpException
import saving.SaveScope
import saving.ValueSaver
import screens.ScreenDelegate
import screens.ScreenDelegateFactory
import session.SessionManager
import state.SavedStateMap
import storage.PreferenceStore
import suspension.PendingResult
import taldavia.TaldaviaService
import tasks.SweepstakesStateTask
import threads.ThreadChecks
import tracking.TrackedPosition
import transport.RawResponse

/**
 * Shared holder whose two slots, [first] and [second], take a different role for each [kind].
 */
class ValueHolder :
    ResponseCallback,
    MatrixToWindowCalculator,
    AuthCallback,
    ValueSaver,
    ScreenDelegateFactory {
    /**
     * Fixed at construction. Only toString branches on it directly, printing the map in first for
     * 14; every other method assumes the slots were filled for its own role.
     */
    @JvmField
    val kind: Int
    /**
     * Secondary slot. Depending on the role it holds a SessionManager, ResultCall,
     * PreferenceStore, ConsentStore, TaldaviaService, AccessGranter, a fallback handler, a
     * two-element location buffer, or the tracked-position list that clearPositions resets to
     * null.
     */
    @JvmField
    var second: Any? = null
    /**
     * Primary slot and the target of most casts. It holds a PendingResult, ResponseCallback,
     * Context, PreferenceStore, save function, lookup map, scratch FloatArray, or the positions
     * IntArray that ensureCapacity may replace with a larger copy.
     */
    @JvmField
    var first: Any? = null

    /**
     * Leaves both slots null. The positions methods can start from this state: ensureCapacity
     * creates the array on demand, and insertGap and deleteRange do nothing while it is null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Assigns both slots as given; flag is accepted but never read.
     */
    constructor(
        kind: Int,
        secondValue: Any?,
        firstValue: Any?,
        flag: Boolean
    ) {
        this.kind = kind

        this.second = secondValue
        this.first = firstValue
    }

    /**
     * For kind 11, first is the Context itself and second is a PreferenceStore over it, which is
     * the layout getConsentStatus, isValidGroupId and isGppMismatch cast to. Any other kind puts
     * the PreferenceStore in first and a ConsentStore wrapping that same store in second, which is
     * the layout overrideDataSubjectIdentifier, storeConsentLogData and updateDsidInConsentPayload
     * expect.
     */
    constructor(
        context: Context,
        kind: Int
    ) {
        this.kind = kind

        when (kind) {
            11 -> {
                this.first = context
                this.second = PreferenceStore(context)
            }
            else -> {
                val store = PreferenceStore(context)
                this.first = store
                this.second = ConsentStore(store)
            }
        }
    }

    /**
     * Same effect as the four-argument form without the flag, but the argument order is first,
     * then kind, then second, so swapping the two values silently changes which slot each lands
     * in.
     */
    constructor(
        firstValue: Any?,
        kind: Int,
        secondValue: Any?
    ) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
    }

    constructor(component: AttachedComponent) {
        this.kind = 8
        this.second = component
    }

    /**
     * first starts as an empty HashMap that registerHandlers fills and resolveValue reads, while
     * the helper stays in second as given.
     */
    constructor(helper: com.lansano.otpublishers.headless.Internal.Helper.b_2) {
        this.kind = 7
        this.first = HashMap<Any, Any>()
        this.second = helper
    }

    /**
     * Both slots refer to the same database, second through a DatabaseBinding built with 5.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.first = database
        this.second = DatabaseBinding(database, 5)
    }

    /**
     * Layout for createAdapter. first is the creator map, looked up first by full type and then by
     * raw type, and second is the AccessGranter used to open constructors that are not accessible.
     * Kind 14 also makes toString print this map.
     */
    constructor(map: Map<*, *>) {
        this.kind = 14
        this.second = AccessGranter.instance
        this.first = map
    }

    /**
     * Layout for create. first supplies the FeatureFlagManager handed to every
     * ScreenStateDelegate, and second is the service given to each launched SweepstakesStateTask.
     */
    constructor(
        featureFlagManager: FeatureFlagManager,
        taldaviaService: TaldaviaService
    ) {
        this.kind = 15
        this.first = featureFlagManager
        this.second = taldaviaService
    }

    /**
     * Layout for calculateMatrixToWindow. The given array becomes scratch space that every step
     * resets and overwrites, so callers must not expect its contents to survive a call. second is
     * the two-int buffer filled by getLocationInWindow.
     */
    constructor(matrix: FloatArray) {
        this.kind = 4
        this.first = matrix
        this.second = IntArray(2)
    }

    /**
     * Delegates entirely to the function in first, so this works only when first holds a
     * two-argument function. Whatever that function returns is the saved value.
     */
    override fun save(scope: SaveScope, value: Any?): Any? {
        return (this.first as Function2<SaveScope, Any?, Any?>).invoke(scope, value)
    }

    /**
     * The credentials are persisted through the session manager's storage before they are applied,
     * and only then is the pending result in first completed with LoginSuccess. A value that is
     * not Credentials fails the cast before anything is stored.
     */
    override fun onSuccess(value: Any?) {
        val cr: Credentials = value as Credentials
        val sessionManager = second as SessionManager
        sessionManager.credentialStorage.persist(cr)
        sessionManager.applyCredentials(cr, null)
        val success = LoginSuccess(cr)
        (first as PendingResult).complete(success)
    }

    /**
     * Besides building the delegate, this launches a SweepstakesStateTask in the same scope and
     * gives it the same mutableStateFlow. The task's lifetime therefore follows scope, not the
     * returned delegate, and both write into one state stream.
     */
    override fun create(
        scope: TaskScope,
        actionChannel: ActionChannel,
        mutableStateFlow: StateStream,
        eventChannel: EventChannel,
        savedStateMap: SavedStateMap
    ): ScreenDelegate {
        val tempAction = ScreenStateDelegate(
            scope,
            actionChannel,
            mutableStateFlow,
            eventChannel,
            savedStateMap,
            this.first as FeatureFlagManager,
            3
        )
        Launcher.launch(
            scope,
            null,
            null,
            SweepstakesStateTask(
                this.second as TaldaviaService,
                mutableStateFlow,
                null
            ),
            3
        )
        return tempAction
    }

    /**
     * Every outcome is wrapped with HttpResponse.success, so failures travel as values. An
     * unsuccessful raw response becomes a wrapped HttpException, a present body becomes
     * SuccessValue, and a missing body is accepted only when successType is Unit. The result is
     * passed to the callback in first together with the ResultCall from second, not with the
     * incoming call.
     */
    override fun onResponse(
        call: HttpCall,
        response: HttpResponse
    ) {
        val raw: RawResponse = response.raw()

        val successful = raw.isSuccessful
        val resultCall = this.second as ResultCall

        val result: HttpResponse
        if (!successful) {
            result = HttpResponse.success(Failures.wrap(HttpException(response)))
        } else {
            val body = response.body()
            result = if (body != null) {
                HttpResponse.success(SuccessValue(body), raw)
            } else {
                // For example, an empty successful response for a call whose successType is Unit
                // yields SuccessValue(Unit), while the same empty body for any other successType
                // becomes a wrapped IllegalStateException.
                if ((resultCall.successType as Type) == Unit::class.java) {
                    HttpResponse.success(SuccessValue(Unit), raw)
                } else {
                    HttpResponse.success(Failures.wrap(IllegalStateException("Unexpected null body!")))
                }
            }
        }
        (this.first as ResponseCallback).onResponse(resultCall, result)
    }

    /**
     * fs is reset before anything is folded in, so repeated calls with the same array do not
     * compound earlier results.
     */
    override fun calculateMatrixToWindow(
        view: View,
        fs: FloatArray
    ) {
        MatrixValues.reset(fs)
        transformMatrixToWindow(view, fs)
    }

    /**
     * Returns 0 when s is not a valid group id. Otherwise it returns 2 when the consent read for s
     * is 1, and 1 for any other value, including the -1 set after a JSONException. For example, a
     * stored 0 gives 1 and a stored 1 gives 2. ovrGrpsObject is created empty just above the
     * lookup, so the value comes from consentStore.
     */
    @Throws(JSONException::class)
    fun getConsentStatus(s: String?): Int {
        return if (isValidGroupId(s)) {
            var consentStatus: Int

            val ovrGrpsObject = JSONObject()
            JSONObject()

            val context = this.first as Context

            val defaultPrefs: SharedPreferences =
                context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0
                )
            // The active profile id is read, and passed on together with the default-user
            // preferences, only when d_2.u(context) is true.
            if (com.bumptech.glide.d_2.u(context)) {
                val string = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                val ovrPrefs =
                    context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OTT_USER_" + com.lansano.otpublishers.headless.Internal.profile.a_2(
                            context
                        ).n(string), 0
                    )
                com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                    defaultPrefs,
                    ovrPrefs
                )
            }

            // The ConsentStore built with 12 supplies the consent value read in the try block
            // below.
            val consentStore = ConsentStore(context, 12)

            JSONObject()

            val groupsSharedPreferences: SharedPreferences =
                context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0
                )
            if (com.bumptech.glide.d_2.u(context)) {
                val string2 = groupsSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                com.lansano.otpublishers.headless.Internal.Preferences.b_2(
                    context,
                    groupsSharedPreferences,
                    string2
                )
            }

            PreferenceStore(context)

            try {
                // s!! cannot throw here, because isValidGroupId returns true only after it has
                // dereferenced s itself.
                consentStatus = if (ovrGrpsObject.has(s)) {
                    ovrGrpsObject.getInt(s)
                } else {
                    consentStore.getConsent(s!!)
                }
            } catch (je: JSONException) {
                H2_2.z(
                    "Error while getting updated value of Purpose Consent ",
                    je,
                    "CustomGroupDetails",
                    6
                )
                consentStatus = -1
            }

            if (consentStatus == 1) 2 else 1
        } else {
            0
        }
    }

    /**
     * Does nothing when s equals the stored OTT_DATA_SUBJECT_IDENTIFIER. Otherwise it stores s and
     * rewrites the identifier inside both saved payloads. If a consent log is stored and the
     * applicable consent status is 1, it then hands consentApi and the payload text to
     * f_2(context).b with 1, provided the payload has at least one purpose.
     */
    @Throws(JSONException::class)
    fun overrideDataSubjectIdentifier(
        context: Context,
        s: String?
    ) {
        OTLogger.c(
            "consentLoggingDH",
            4,
            "override data subject identifier : $s"
        )
        var jsonObject = JSONObject()

        val consentStore = this.second as ConsentStore
        val string = (consentStore.preferenceStore as PreferenceStore).preferences()
            .getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
        // A missing stored value is compared as an empty string, so passing an empty s when
        // nothing is stored is a no-op. A null s always differs from the normalised value and goes
        // on to be written.
        if ((
            if (string == null) {
                ""
            } else {
                string
            }

            ) != s
        ) {
            PreferenceWriter.putString(
                consentStore.preferenceStore as PreferenceStore,
                "OTT_DATA_SUBJECT_IDENTIFIER",
                s
            )

            // This must run after the write above, because updateDsidInConsentPayload reads the
            // identifier back from preferences instead of taking s as an argument.
            updateDsidInConsentPayload()

            val store = this.first as PreferenceStore

            if (!com.lansano.otpublishers.headless.Internal.a_2.j(
                    store.preferences().getString("OTT_CONSENT_LOG_DATA", "")
                )
            ) {
                // This is read after updateDsidInConsentPayload has rewritten the log data, so the
                // payload passed on below already carries the new identifier.
                jsonObject = JSONObject(store.preferences().getString("OTT_CONSENT_LOG_DATA", ""))
            }

            if (jsonObject.length() > 0) {
                var userStatus = false
                val prefs = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0
                )
                var ddPrefs: SharedPreferences? = null

                // userStatus and ddPrefs are set together, so the status is read from the profile
                // preferences only on this branch and from the default-user file otherwise.
                if (com.bumptech.glide.d_2.u(context)) {
                    val string2 = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    ddPrefs = com.lansano.otpublishers.headless.Internal.Preferences.b_2(
                        context,
                        prefs,
                        string2
                    )
                    userStatus = true
                }

                val consentStatus = (if (userStatus) ddPrefs!! else prefs)
                    .getInt("OTT_USER_CONSENT_STATUS", -1)

                if (consentStatus == 1) {
                    OTLogger.c(
                        "consentLoggingDH",
                        4,
                        "Consent logging with overridden data subject identifier"
                    )

                    // getJSONObject and getJSONArray throw JSONException when consentPayload or
                    // purposes is missing. The method declares that exception instead of catching
                    // it, so the identifier written earlier stays stored.
                    if (jsonObject.getJSONObject("consentPayload")
                            .getJSONArray("purposes")
                            .length() > 0
                    ) {
                        val string2 = jsonObject.getString("consentApi")
                        com.lansano.otpublishers.headless.Internal.Network.f_2(context)
                            .b(
                                1,
                                string2,
                                jsonObject.getJSONObject("consentPayload")
                                    .toString()
                            )
                    }
                }
            }
        }
    }

    /**
     * Only an AuthenticationException is handled. Any other Auth0Exception fails the cast, and the
     * pending result is then never completed from this path.
     */
    override fun onError(e: Auth0Exception) {
        val failure = LoginFailure(e as AuthenticationException)
        (this.first as PendingResult).complete(failure)
    }

    /**
     * A thrown failure reaches the same callback as a response does, wrapped in a success result,
     * so the consumer in first sees one result type on both paths.
     */
    override fun onFailure(
        call: HttpCall,
        t: Throwable
    ) {
        val result: HttpResponse = HttpResponse.success(Failures.wrap(t))
        (this.first as ResponseCallback).onResponse(this.second as ResultCall, result)
    }

    /**
     * Builds {consentApi, consentPayload: {identifier, purposes, requestInformation}} from the
     * request and saves it under OTT_CONSENT_LOG_DATA and OT_CL_DEFAULT_PAYLOAD. The default copy
     * is then re-read, and its purposes are replaced with the array stored under
     * OT_CL_DEFAULT_TRANSACTION_VALUES. With org.json, putting a null value removes the name, so a
     * null identifier, purposes or requestInformation leaves that key out.
     */
    @Throws(JSONException::class)
    fun storeConsentLogData(request: ConsentLogRequest) {
        val payload = JSONObject()
        val data = JSONObject()

        payload.put(
            "identifier",
            (request.payload as ConsentPayloadData).identifier as String?
        )
        payload.put(
            "purposes",
            (request.payload as ConsentPayloadData).purposes as JSONArray?
        )
        payload.put(
            "requestInformation",
            (request.payload as ConsentPayloadData).requestInformation as String?
        )

        data.put("consentApi", request.consentApi as String?)
        data.put("consentPayload", payload)

        OTLogger.c("consent data", 3, "data$data")
        val string = data.toString()

        val store = this.first as PreferenceStore
        PreferenceWriter.putString(store, "OTT_CONSENT_LOG_DATA", string)
        JsonPreferences.putJson(data, store.preferences().edit(), "OT_CL_DEFAULT_PAYLOAD")

        val isEmpty = store.preferences().getString("OT_CL_DEFAULT_PAYLOAD", "")!!
            .isEmpty()
        // If OT_CL_DEFAULT_TRANSACTION_VALUES is missing, JSONArray("") throws JSONException. The
        // method then exits after the earlier puts, leaving the default payload with the request's
        // purposes.
        if (!isEmpty) {
            val defaultPayload = store.preferences()
                .getString("OT_CL_DEFAULT_PAYLOAD", "")
            val contentJson = store.preferences()
                .getString("OT_CL_DEFAULT_TRANSACTION_VALUES", "")

            val object7 = JSONObject(defaultPayload)

            val jsonArray = JSONArray(contentJson)

            object7.getJSONObject("consentPayload")
                .put("purposes", jsonArray)
            OTLogger.c("consentLoggingDH", 3, "default payload $object7")

            JsonPreferences.putJson(object7, store.preferences().edit(), "OT_CL_DEFAULT_PAYLOAD")
        }
    }

    /**
     * Copies the stored data subject identifier, or an empty string when none is stored, into
     * consentPayload.identifier of the log data and, when present, of the default payload. For
     * example, with stored identifier "b", {"consentApi":"u","consentPayload":{"identifier":"a"}}
     * is rewritten with "b". Writes use apply, so they are visible to later reads of the same
     * SharedPreferences at once. Any exception is caught and passed to H2_2.x, and a write already
     * applied stays in place.
     */
    fun updateDsidInConsentPayload() {
        val store = this.first as PreferenceStore
        try {
            val isEmpty = com.lansano.otpublishers.headless.Internal.a_2.j(
                store.preferences().getString("OTT_CONSENT_LOG_DATA", "")
            )
            if (!isEmpty) {
                OTLogger.c(
                    "consentLoggingDH",
                    4,
                    "setting DSID to Consent payload"
                )
                val storedPayload = store.preferences()
                    .getString("OTT_CONSENT_LOG_DATA", "")
                val object0 = JSONObject(storedPayload)

                var string = ((this.second as ConsentStore).preferenceStore as PreferenceStore).preferences()
                    .getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
                if (string == null) {
                    string = ""
                }

                object0.getJSONObject("consentPayload")
                    .put("identifier", string)
                val data2 = object0.toString()

                store.preferences()
                    .edit()
                    .putString("OTT_CONSENT_LOG_DATA", data2)
                    .apply()

                val isDefaultDataEmpty = store.preferences()
                    .getString("OT_CL_DEFAULT_PAYLOAD", "")!!
                    .isEmpty()

                // The default payload is updated only when it exists, so a log written without a
                // default copy does not create one here.
                if (!isDefaultDataEmpty) {
                    val defPayload = store.preferences()
                        .getString("OT_CL_DEFAULT_PAYLOAD", "")

                    val object2 = JSONObject(defPayload)
                    object2.getJSONObject("consentPayload")
                        .put("identifier", string)

                    store.preferences()
                        .edit()
                        .putString(
                            "OT_CL_DEFAULT_PAYLOAD",
                            object2.toString()
                        )
                        .apply()
                }
            }
        } catch (e: Exception) {
            H2_2.x(
                "error while setting DSID to consent payload",
                e,
                "consentLoggingDH",
                6
            )
        }
    }

    /**
     * Returns true only when a_2.j is false for both s and the OT_UI_VALID_GROUP_IDS value, and
     * the stored JSON object has s as a key. For example, a stored {"C0002":1} matches both
     * "c0002" and "C0002". Stored text that is not a JSON object throws JSONException to the
     * caller.
     */
    @Throws(JSONException::class)
    fun isValidGroupId(s: String?): Boolean {
        var isValid = false

        val isEmpty = com.lansano.otpublishers.headless.Internal.a_2.j(s)
        if (!isEmpty) {
            val validIds = (this.second as PreferenceStore).preferences()
                .getString("OT_UI_VALID_GROUP_IDS", "")
            val isIdsNotEmpty = !com.lansano.otpublishers.headless.Internal.a_2.j(validIds)

            if (isIdsNotEmpty) {
                // The stored ids are a JSON object keyed by group id, compared case-insensitively.
                isValid = JSONObject(validIds!!.lowercase(Locale.ENGLISH))
                    .has(s!!.lowercase(Locale.ENGLISH))
            }
        }
        return isValid
    }

    /**
     * Returns false only when OT_GPP_IS_ENABLED is true in the applicable preferences and s equals
     * the expected name, ignoring case. That name is USNATIONAL when OT_USE_GPP_USNATIONAL is set
     * and the stored OT_TEMPLATE_TYPE otherwise. Every other case returns true, including when
     * OT_GPP_IS_ENABLED is false. For example, with the feature enabled, the flag off and template
     * "x", s "X" gives false and s "y" gives true.
     */
    fun isGppMismatch(s: String?): Boolean {
        val context = this.first as Context
        val defaultPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            0
        )
        val idString = ""

        val profilePrefs: SharedPreferences?
        val useProfile: Boolean
        // useProfile records which preferences file the OT_GPP_IS_ENABLED lookup reads.
        if (com.bumptech.glide.d_2.u(context)) {
            val string = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.b_2(
                context,
                defaultPrefs,
                string
            )
            useProfile = true
        } else {
            profilePrefs = null
            useProfile = false
        }

        ContextHelper(context, 29)

        if ((if (useProfile) profilePrefs!! else defaultPrefs).getBoolean("OT_GPP_IS_ENABLED", false)) {
            val brandData = (this.second as PreferenceStore)
            val string = brandData.preferences()
                .getString("OT_TEMPLATE_TYPE", "")
            // When a_2.j is true for the stored template, the empty idString is used instead, so
            // only an empty s can match.
            val templateType = if (!com.lansano.otpublishers.headless.Internal.a_2.j(string)) string else idString

            val isUsnational = brandData.preferences()
                .getBoolean("OT_USE_GPP_USNATIONAL", false)

            // A null s throws NullPointerException here, but only when the feature is enabled;
            // otherwise true is returned without touching s.
            if (s!!.equals(if (isUsnational) "USNATIONAL" else templateType, ignoreCase = true)) {
                return false
            }
        }

        return true
    }

    /**
     * Sets every slot to -1, the empty marker that ensureCapacity and the shifting methods also
     * use, while keeping the array's length. It also drops the tracked-position list.
     */
    fun clearPositions() {
        if (this.first as IntArray? != null) {
            Arrays.fill(this.first as IntArray, -1)
        }

        this.second = null
    }

    /**
     * Makes index i addressable in first. A null array is created with max(i, 10) + 1 slots, and
     * an existing array is doubled until its length exceeds i. New slots are filled with -1. For
     * example, with length 11 and i = 30 the length grows 11 to 22 to 44, the first 11 values are
     * copied, and slots 11 to 43 become -1.
     */
    fun ensureCapacity(i: Int) {
        val positions = this.first as IntArray?

        if (positions == null) {
            val newCapacity = i.coerceAtLeast(10)
            val grown = IntArray(newCapacity + 1)
            Arrays.fill(grown, -1)
            this.first = grown
        } else if (i >= positions.size) {
            var newCapacity = positions.size
            while (newCapacity <= i) {
                newCapacity *= 2
            }
            val grown = IntArray(newCapacity)
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
            this.first = grown
        }
    }

    /**
     * Picks how instances of the token's type are created, in this order: a creator registered for
     * the full type, one registered for the raw type, the raw type's no-argument constructor, a
     * factory chosen by collection or map interface, and finally an AllocatingFactory that skips
     * constructors. An entry under the full generic type therefore wins over one under the raw
     * type.
     */
    fun createAdapter(token: TypeToken<*>): InstanceFactory {
        val type = token.type
        val rawType = token.rawType

        val instanceCreators = this.first as Map<Any?, *>
        if (instanceCreators[type] == null) {
            if (instanceCreators[rawType] == null) {
                var constructorAdapter: ConstructorInvoker? = null
                try {
                    // Interfaces have no constructors, so a raw type such as java.util.List throws
                    // NoSuchMethodException here and moves on to the interface checks.
                    val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
                    if (!declaredConstructor.isAccessible) {
                        (second as AccessGranter).makeAccessible(declaredConstructor)
                    }
                    constructorAdapter = ConstructorInvoker(21, declaredConstructor)
                } catch (e: NoSuchMethodException) {
                    // No no-argument constructor; try the container factories below.
                }

                if (constructorAdapter != null) {
                    return constructorAdapter
                }

                // More specific interfaces are tested first: SortedSet before Set, and
                // ConcurrentNavigableMap before ConcurrentMap and SortedMap. Reordering would hand
                // a type a more general factory, since it also implements the broader interface.
                // For example, a field typed SortedMap<K, V> gets SetOrSortedMapFactory(0).
                // EnumSet has no no-argument constructor, so it reaches this point and is given
                // the full type.
                val adapter: InstanceFactory? =
                    if (MutableCollection::class.java.isAssignableFrom(rawType)) {
                        if (SortedSet::class.java.isAssignableFrom(rawType)) {
                            ConcurrentOrSortedFactory(1)
                        } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                            TypeBoundHandler(
                                type,
                                4,
                                false
                            )
                        } else if (Set::class.java.isAssignableFrom(rawType)) {
                            SetOrSortedMapFactory(1)
                        } else if (Queue::class.java.isAssignableFrom(rawType)) {
                            QueueOrComplexMapFactory(1)
                        } else {
                            PlainContainerFactory(1)
                        }
                    } else if (MutableMap::class.java.isAssignableFrom(rawType)) {
                        if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                            ConcurrentOrSortedFactory(2)
                        } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                            ConcurrentOrSortedFactory(0)
                        } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                            SetOrSortedMapFactory(0)
                        } else if (type is ParameterizedType &&
                            !String::class.java.isAssignableFrom(
                                TypeToken.get(type.actualTypeArguments[0]).rawType
                            )
                        ) {
                            QueueOrComplexMapFactory(0)
                        } else {
                            PlainContainerFactory(0)
                        }
                    } else {
                        null
                    }

                if (adapter != null) {
                    return adapter
                }

                // Last resort: allocate instances without running any constructor.
                val factory = AllocatingFactory()
                factory.rawType = rawType

                factory.type = type

                // Three allocation routes are tried in turn, each falling back on any exception:
                // Unsafe.allocateInstance, then the non-public ObjectStreamClass getConstructorId
                // and newInstance pair with the id computed for Object, then
                // ObjectInputStream.newInstance. If none can be looked up, a FailingAllocator is
                // used. Only reflective lookup happens here; no instance is created until the
                // factory is used.
                val allocator: Allocator = try {
                    val unsafeClass = Class.forName("sun.misc.Unsafe")
                    val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
                    unsafeField.isAccessible = true
                    val value = unsafeField.get(null)
                    val allocateInstance = unsafeClass.getMethod(
                        "allocateInstance",
                        *arrayOf<Class<*>>(Class::class.java)
                    )
                    UnsafeBackedAllocator(allocateInstance, value)
                } catch (e: Exception) {
                    try {
                        val getConstructorId2 =
                            ObjectStreamClass::class.java.getDeclaredMethod(
                                "getConstructorId",
                                *arrayOf<Class<*>?>(Class::class.java as Class<*>?)
                            )
                        getConstructorId2.isAccessible = true
                        val constructorId2 = getConstructorId2.invoke(
                            null,
                            *arrayOf<Any>(Any::class.java)
                        ) as Int
                        val newInstance2 =
                            ObjectStreamClass::class.java.getDeclaredMethod(
                                "newInstance",
                                *arrayOf<Class<*>?>(
                                    Class::class.java as Class<*>?,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        newInstance2.isAccessible = true
                        StreamClassAllocator(constructorId2, newInstance2)
                    } catch (e: Exception) {
                        try {
                            val newInstance4 =
                                ObjectInputStream::class.java.getDeclaredMethod(
                                    "newInstance",
                                    *arrayOf<Class<*>?>(
                                        Class::class.java as Class<*>?,
                                        Class::class.java as Class<*>?
                                    )
                                )
                            newInstance4.isAccessible = true
                            InputStreamAllocator(newInstance4)
                        } catch (e: Exception) {
                            FailingAllocator()
                        }
                    }
                }
                factory.allocator = allocator
                return factory
            } else {
                // The raw-type creator is still called with the full type, so generic information
                // reaches it. A null from createInstance fails at !! each time an instance is
                // requested, not here.
                val creator = instanceCreators[rawType] as InstanceCreator<*>
                return InstanceFactory { creator.createInstance(type)!! }
            }
        } else {
            val creator = instanceCreators[type] as InstanceCreator<*>
            return InstanceFactory { creator.createInstance(type)!! }
        }
    }

    /**
     * Returns the m_2 cached in first for arguments and builds one only on the first request. A
     * new instance is created over a LifecycleBridge for arguments, stored, and a RemovalListener
     * holding this holder and the key is added to that bridge. m() is called only on a newly built
     * instance when isParentVisible is true; a cached one is returned untouched. The HashMap has
     * no locking of its own, and the assertMainThread calls come before any access to it.
     */
    fun getRequestManager(
        context: Context,
        sDK: com.bumptech.glide.b_2,
        arguments: z_2,
        fragmentHost: FragmentHost,
        isParentVisible: Boolean
    ): com.bumptech.glide.m_2 {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()

        val managers = this.first as HashMap<z_2, com.bumptech.glide.m_2>
        var requestManager = managers[arguments]

        if (requestManager == null) {
            val lifecycle = LifecycleBridge(
                arguments
            )
            val requestManagerFactory = ManagerTreeNode(
                this,
                fragmentHost
            )
            requestManager = com.bumptech.glide.m_2(sDK, lifecycle, requestManagerFactory, context)

            managers[arguments] = requestManager
            lifecycle.addListener(RemovalListener(this, arguments))
            if (isParentVisible) {
                requestManager.m()
            }
        }
        return requestManager
    }

    /**
     * Opens count empty (-1) slots at start and moves later values up by count, and the last count
     * values fall off the end. Tracked positions at or after start shift by count. Nothing happens
     * while the array is null or when start is past its end. For example, [5,6,7,-1,...] with
     * start 1 and count 2 becomes [5,-1,-1,6,7,...].
     */
    fun insertGap(start: Int, count: Int) {
        if (this.first as IntArray? != null &&
            start < (this.first as IntArray).size
        ) {
            val end = start + count
            // After growing, the length is at least end + 1, so the copy length, size - start -
            // count, is at least 1 and never negative.
            ensureCapacity(end)

            System.arraycopy(
                this.first as IntArray,
                start,
                this.first as IntArray,
                end,
                (this.first as IntArray).size - start - count
            )

            val positions = this.first as IntArray
            Arrays.fill(positions, start, end, -1)

            val tracked = this.second as ArrayList<TrackedPosition>?
            if (tracked != null) {
                for (index in tracked.size - 1 downTo 0) {
                    val entry =
                        (this.second as ArrayList<TrackedPosition>)[index]
                    val position = entry.position
                    if (position >= start) {
                        entry.position = position + count
                    }
                }
            }
        }
    }

    override fun toString(): String {
        val str = when (this.kind) {
            14 -> {
                (this.first as Map<*, *>).toString()
            }
            else -> {
                super.toString()
            }
        }
        return str
    }

    /**
     * Removes count slots at start, shifts later values down and fills the freed tail with -1.
     * Tracked positions inside [start, start + count) are removed, and those after it move down by
     * count. For example, [5,6,7,8,...] with start 1 and count 2 becomes [5,8,...,-1,-1].
     */
    fun deleteRange(
        start: Int,
        count: Int
    ) {
        if (this.first as IntArray? != null &&
            start < (this.first as IntArray).size
        ) {
            val end = start + count
            // Growing first guarantees that the source range beginning at end lies inside the
            // array.
            ensureCapacity(end)

            System.arraycopy(
                this.first as IntArray,
                end,
                this.first as IntArray,
                start,
                (this.first as IntArray).size - start - count
            )

            Arrays.fill(
                this.first as IntArray,
                (this.first as IntArray).size - count,
                (this.first as IntArray).size,
                -1
            )
            val arrayList = this.second as ArrayList<TrackedPosition>?
            if (arrayList != null) {
                // The loop runs from the end so that removeAt(index) never shifts an entry that is
                // still to be visited.
                for (index in arrayList.size - 1 downTo 0) {
                    val entry = (this.second as ArrayList<TrackedPosition>)[index]
                    val position = entry.position
                    if (position >= start) {
                        if (position < end) {
                            (this.second as ArrayList<TrackedPosition>).removeAt(index)
                        } else {
                            entry.position = position - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Recurses to the topmost View first, then folds each level into fs on the way back down. A
     * view with a parent contributes its negated scroll and then its left/top offset, while the
     * topmost view contributes its negated scroll and then its getLocationInWindow position. The
     * view's own matrix comes last when it is not identity. Every step reuses first as scratch, so
     * fs must be a different array from first, and one holder must not run this concurrently.
     */
    fun transformMatrixToWindow(
        view: View,
        fs: FloatArray
    ) {
        // A parent that is not a View, such as the view root, ends the recursion, so that view's
        // position comes from getLocationInWindow.
        val parent = view.parent as? View

        val matrix = this.first as FloatArray

        if (parent != null) {
            transformMatrixToWindow(
                parent,
                fs
            )
            val dx = -view.scrollX.toFloat()
            val dy = -view.scrollY.toFloat()
            MatrixValues.reset(matrix)
            MatrixValues.translate(
                matrix,
                dx,
                dy
            )
            MatrixMath.preTransform(
                fs,
                matrix
            )

            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixValues.reset(matrix)
            MatrixValues.translate(
                matrix,
                left,
                top
            )
            MatrixMath.preTransform(
                fs,
                matrix
            )
        } else {
            val location = this.second as IntArray

            view.getLocationInWindow(location)
            val dx = -view.scrollX.toFloat()
            val dy = -view.scrollY.toFloat()
            MatrixValues.reset(matrix)
            MatrixValues.translate(
                matrix,
                dx,
                dy
            )
            MatrixMath.preTransform(
                fs,
                matrix
            )

            val x = location[0].toFloat()
            val y = location[1].toFloat()
            MatrixValues.reset(matrix)
            MatrixValues.translate(
                matrix,
                x,
                y
            )
            MatrixMath.preTransform(
                fs,
                matrix
            )
        }

        // view.matrix carries the rotation, scale and translation properties. An identity matrix
        // is skipped because it would leave fs unchanged.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixConversions.setFrom(
                viewMatrix,
                matrix
            )
            MatrixMath.preTransform(
                fs,
                matrix
            )
        }
    }

    /**
     * Returns value unchanged unless it is a q_2. For a q_2, the handler registered in first under
     * its a is used, or the one in second when none is registered, and its b is called with the
     * name, state and the q_2's b.
     */
    fun resolveValue(
        state: com.google.firebase.messaging.t_2,
        value: com.google.android.gms.internal.measurement.n_2
    ): com.google.android.gms.internal.measurement.n_2 {
        com.google.android.gms.internal.measurement.P_2.h(state)

        if (value !is com.google.android.gms.internal.measurement.q_2) {
            return value
        }

        val call = value
        val args = call.b

        val handlers = this.first as HashMap<String, com.google.android.gms.internal.measurement.s_2>

        val name = call.a
        val handler = if (handlers.containsKey(name)) {
            handlers[name]
        } else {
            this.second
        } as com.google.android.gms.internal.measurement.s_2

        return handler.b(name, state, args)
    }

    /**
     * Maps the toString of each entry in handler.a to handler in first. A name already present is
     * overwritten, so the last handler registered for a name wins.
     */
    fun registerHandlers(handler: com.google.android.gms.internal.measurement.s_2) {
        val list = handler.a as ArrayList<com.google.android.gms.internal.measurement.E_2>
        for (entry in list) {
            val s = entry.toString()

            (this.first as HashMap<String, Any?>)[s] = handler
        }
    }

    companion object {
        /**
         * Maps true to 1 and false to 2, so the result is never 0.
         */
        @JvmStatic
        fun toConsentFlag(z: Boolean): Int {
            return if (z) 1 else 2
        }

        /**
         * Walks ss in order, looks each name up in map and appends b_2.a(id, 2) for every id
         * found. Names missing from map are skipped silently, so the output can cover fewer names
         * than ss and is empty for an empty array. The builder is returned without being converted
         * to a String.
         */
        @JvmStatic
        fun buildIdString(
            map: HashMap<String, Int>,
            ss: Array<String>
        ): StringBuilder {
            val idBuilder = StringBuilder()

            for (group in ss) {
                val groupId = map[group]

                if (groupId != null) {
                    val gppId = com.lansano.otpublishers.headless.gpp.b_2.a(
                        groupId,
                        2
                    )

                    idBuilder.append(gppId)
                }
            }
            return idBuilder
        }
    }

}
