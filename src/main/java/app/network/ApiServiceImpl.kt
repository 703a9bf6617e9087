/*
 * Adapts a web-service client to the app's ApiService and PasswordResetService contracts, so that
 * the rest of the app works only with its own result models. Each override sends one request
 * through WebServicesApi to the base URL of the environment currently selected in
 * EnvironmentSwitcher, then maps the response into an app model or passes a FailureResult through
 * unchanged. The base URL is read again on every call, so switching environments affects only
 * requests started afterwards. The salon-related responses are turned into app models with
 * SalonMapper, and the current location comes from LocationResolver. Registering a device and
 * creating feedback also read or write stored preferences, and no other call touches them.
 */
package app.network

import com.obrolio.android.model.network.webservices.request.RequestPasswordResetRequest
import resetpassword.PasswordResetService
import android.location.Location
import com.obrolio.android.core.model.webservices.response.SalonHoursTime.Available
import com.obrolio.android.core.model.preferences.profile.UserPreference as NotificationSettingType
import app.config.ReadyNextAvailability
import app.config.WaitAlertSettings
import app.environment.EnvironmentSwitcher
import app.home.model.AssociateResult
import app.home.model.AuthMethod
import app.home.model.Auth0CredentialsResult
import app.home.model.ClosedHours
import app.home.model.DeleteAccountResult
import app.home.model.EnsureResult
import app.home.model.GiveFeedbackResult
import app.home.model.QualaLioResult
import app.home.model.HomeAnimationsResult
import app.home.model.LinkableAccountResult
import app.home.model.MaintenanceInfoResult
import app.home.model.MaintenanceMessage
import app.home.model.NotificationCategory
import app.home.model.OpenHours
import app.home.model.Preference
import app.home.model.ProfileResult
import app.home.model.ReadyNextResult
import app.home.model.SalonHours
import app.home.model.SalonHoursResult
import app.home.model.SalonSearchResult
import app.location.LocationResolver
import app.mapping.toAssociateResult
import app.mapping.toProfileResult
import app.mapping.toSalonSearchResult
import com.obrolio.android.core.model.preferences.profile.UserPreference as UserPreferenceCode
import app.profile.ProfileUpdate
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.text.urlSafe
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.preferences.profile.UserPreferences
import com.obrolio.android.core.model.readynext.ReadyNextCountries
import com.obrolio.android.core.model.webservices.request.ProfileRequest
import com.obrolio.android.core.model.webservices.request.ProfileRequestData
import com.obrolio.android.core.model.webservices.response.ProfileResponseFavoriteSalon
import com.obrolio.android.core.model.webservices.response.ProfileResponseProfilePreference
import com.obrolio.android.core.model.webservices.result.OpMod
import com.obrolio.android.core.model.webservices.result.OpModsIcon
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.remote.datasource.service.webservices.model.request.CreateAccountData
import com.obrolio.android.remote.datasource.service.webservices.model.request.CreateAccountRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.GiveFeedbackRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.GiveFeedbackRequestData
import com.obrolio.android.remote.datasource.service.webservices.model.request.LinkAccountRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.MaintenanceInfoRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.MaintenanceInfoRequestData
import com.obrolio.android.remote.datasource.service.webservices.model.request.PointSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.ReadyNextRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.RectSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.SalonRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.TermSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.UpdateRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.UpdatedDeviceData
import di.ResultFactory
import preferences.AppPreferences
import preferences.ObroLioPreferences
import preferences.SettingsState
import userprofile.Address
import userprofile.Email
import userprofile.Favorites
import userprofile.FirstName
import userprofile.LastName
import userprofile.PhoneNumber
import userprofile.Preferences
import java.time.LocalDateTime

/**
 * Holds no mutable state of its own, so any number of calls may run at once. Its only side effects
 * are the preference writes in registerDevice. Every call depends on
 * environmentSwitcher.currentEnvironment being set before it starts.
 */
class ApiServiceImpl internal constructor(
    private val environmentSwitcher: EnvironmentSwitcher,
    private val locationService: LocationResolver,
    private val sharedPreferences: ObroLioPreferences,
    private val tokenPreferences: SettingsState,
    private val webServicesApi : WebServicesApi,
    private val webServicesTransformer : SalonMapper
) : ApiService, PasswordResetService {

    /**
     * Searches the rectangle from squareSouthWest to squareNorthEast, with numResults passed
     * through as the limit and null meaning no explicit limit. routeStart is not sent to the
     * server. It is only used locally as the reference point when the response is mapped, so the
     * mapped salons are measured from the route start rather than from the device position.
     */
    override suspend fun fetchStoresNearRoute(
        routeStart: LatLong,
        squareSouthWest: LatLong,
        squareNorthEast: LatLong,
        numResults: Int?
    ): Result<SalonSearchResult> =
        when (val result = webServicesApi.searchByRect(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, RectSearchRequest(
                numResults, squareSouthWest, squareNorthEast
            )
        )) {
            is Success -> {
                val salonSearchResponse = result.value
                // Only latitude and longitude are copied into the Location. Other fields such as
                // accuracy or time keep their defaults, so the mapping code should rely on the
                // coordinates alone.
                val locationStart = Location("").apply {
                    latitude = routeStart.latitude
                    longitude = routeStart.longitude
                }
                Success(salonSearchResponse.toSalonSearchResult(webServicesTransformer, locationStart))
            }
            is FailureResult -> result
        }

    /**
     * Reads the server key WAIT_TRIGGER_MINUTES_KEY and wraps its raw value in WaitAlertSettings
     * without any range check. A missing or failed read comes back as the FailureResult itself.
     */
    override suspend fun fetchAppConfig(): Result<WaitAlertSettings> =
        when (val result = webServicesApi.getKeyValue(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            WAIT_TRIGGER_MINUTES_KEY
        )) {
            is Success -> Success(WaitAlertSettings(result.value))
            is FailureResult -> result
        }

    /**
     * Asks the server which sign-in provider the current account uses and whether it can be
     * linked. isLinkable is passed through as shouldLink unchanged.
     */
    override suspend fun fetchCurrentUser(): Result<LinkableAccountResult> =
        when (val result = webServicesApi.getLinkableAccount(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )) {
            is Success -> {
                val response = result.value
                Success(
                    LinkableAccountResult(
                        linkableAccountType = when (response.provider?.lowercase()) {
                            // The provider is lowercased before it is compared with the lowercase
                            // constants, so "Google-OAuth2" matches GOOGLE but "google" does not
                            // and falls to DEFAULT. A null provider also becomes DEFAULT, because
                            // the safe call yields null and null matches none of the branches.
                            AUTH0 -> AuthMethod.EMAIL
                            APPLE -> AuthMethod.APPLE
                            GOOGLE -> AuthMethod.GOOGLE
                            else -> AuthMethod.DEFAULT
                        },
                        shouldLink = response.isLinkable,
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Fetches the home-screen animations and keeps only each animationId, wrapped in
     * QualaLioResult. The order follows the response, and an empty animation list gives a
     * successful result with an empty ArrayList.
     */
    override suspend fun fetchDefaultStore(): Result<HomeAnimationsResult> =
        when (val result = webServicesApi.getHomeAnimations(environmentSwitcher.currentEnvironment.baseWebServicesUrl)) {
            is Success -> {
                val response = result.value
                Success(
                    HomeAnimationsResult(
                        animations = ArrayList(response.animations.map { animation ->
                            QualaLioResult(
                                animationId = animation.animationId
                            )
                        })
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Fetches the opening hours of the salon identified by storeNumber. The parameter goes
     * straight to getSalonHours as the salon key, and one SalonHours entry is produced per day
     * returned, in the response's order.
     */
    override suspend fun fetchStoreByZip(storeNumber: String): Result<SalonHoursResult> =
        when (val result = webServicesApi.getSalonHours(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, storeNumber
        )) {
            is Success -> {
                val response = result.value
                Success(
                    SalonHoursResult(
                        salonHoursList = ArrayList(response.salon.salonHours.map { hour ->
                            val openTime = hour.openTime
                            val closeTime = hour.closeTime
                            // A day is open only when both times are Available. For example, an
                            // Available 09:00 open time with a non-Available close time becomes
                            // ClosedHours, and so does the reverse. The special-hours title and
                            // reason are copied whatever the times are.
                            SalonHours(
                                dayOfWeek = hour.dayOfWeek,
                                specialHoursReason = hour.specialHoursReason,
                                specialHoursTitle = hour.specialHoursTitle,
                                todayHours = if (openTime is Available && closeTime is Available) {
                                    OpenHours(closeTime = closeTime.time, openTime = openTime.time)
                                } else ClosedHours,
                            )
                        })
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Looks up one salon by number and maps it with the current location as reference. A response
     * with no salon is turned into a failure, so callers never receive a null Salon.
     */
    override suspend fun fetchStoreDetails(storeNumber: String): Result<Salon> =
        when (val result = webServicesApi.searchBySalon(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, SalonRequest(
                salonNumber = storeNumber
            )
        )) {
            is Success -> {
                val salonSearchResponse = result.value
                // The current location is read when the response arrives and is passed to toSalon
                // as-is.
                val location = locationService.locationState.value
                // Only the first entry of salonData is mapped. Any further entries in the response
                // are ignored.
                val salon1 = salonSearchResponse.salonData.firstOrNull()?.let { response ->
                    webServicesTransformer.toSalon(response, location)
                }

                if (salon1 != null) {
                    Success(salon1)
                } else {
                    // An empty salonData list therefore becomes a failure even though the HTTP
                    // call succeeded. The error message is the companion constant, so callers can
                    // recognise this case by its text.
                    ResultFactory.failure(IllegalStateException(ERROR_NO_SALON_IN_NETWORK_RESPONSE))
                }
            }
            is FailureResult -> result
        }

    /**
     * Associates the device with the salon key storeNumber and maps the response through
     * toAssociateResult. This is the suspending counterpart of getStoreWaitTimes, which calls the
     * blocking variant of the same endpoint.
     */
    override suspend fun fetchStoreById(storeNumber: Int): Result<AssociateResult> =
        when (val result = webServicesApi.associateDevice(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, storeNumber
        )) {
            is Success -> Success(result.value.toAssociateResult(webServicesTransformer))
            is FailureResult -> result
        }

    /**
     * Fetches maintenance information with an empty request body. Note the nullable success type:
     * callers must handle Success(null) separately from a failure.
     */
    override suspend fun fetchStoreList(): Result<MaintenanceInfoResult?> =
        when (val result = webServicesApi.getMaintenanceInfo(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, MaintenanceInfoRequest(
                MaintenanceInfoRequestData()
            )
        )) {
            is Success -> {
                val response = result.value
                // A missing response.result gives Success(null) rather than a failure. The version
                // fields and reasons are copied unchanged.
                Success(
                    response.result?.let { maintenanceResult ->
                        MaintenanceInfoResult(
                            recommendedVersion = maintenanceResult.recommendedVersion,
                            recommendedReason = maintenanceResult.recommendedReason,
                            requiredVersion = maintenanceResult.requiredVersion,
                            requiredReason = maintenanceResult.requiredReason,
                            maintenanceMessages = maintenanceResult.maintenanceMessages?.map {
                                // A missing start date becomes LocalDateTime.MIN and a missing end
                                // date becomes LocalDateTime.MAX. A message with neither therefore
                                // has a window spanning every date, and a null message list
                                // becomes an empty list.
                                MaintenanceMessage(
                                    message = it.message,
                                    appLocked = it.appLocked,
                                    startDateTime = it.startDate ?: LocalDateTime.MIN,
                                    endDateTime = it.endDate ?: LocalDateTime.MAX
                                )
                            } ?: emptyList(),
                        )
                    }
                )
            }
            is FailureResult -> result
        }

    /**
     * Searches within radius miles of the given coordinates. The mapping gets null as its
     * reference location, unlike fetchStoresNearRoute, which passes the route start.
     */
    override suspend fun fetchNearbyStores(
        latitude: Double,
        longitude: Double,
        radius: Double,
        numResults: Int?
    ): Result<SalonSearchResult> =
        when (val result = webServicesApi.searchByPoint(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, PointSearchRequest(
                latitude = latitude,
                longitude = longitude,
                radiusInMiles = radius,
                limit = numResults,
            )
        )) {
            is Success -> Success(result.value.toSalonSearchResult(webServicesTransformer, null))
            is FailureResult -> result
        }

    /**
     * Fetches the current user's profile and maps it with toProfileResult, the same mapping used
     * by submitFeedback and createCheckIn. Nothing about tokens is read or stored here.
     */
    override suspend fun refreshAuthToken(): Result<ProfileResult> =
        when (val result = webServicesApi.getProfile(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )) {
            is Success -> Success(result.value.toProfileResult(webServicesTransformer))
            is FailureResult -> result
        }

    /**
     * Sends the device fields to the server and, on success, stores the applicationInstanceId from
     * the response. The value returned is the deviceInfo that was passed in, not anything read
     * back from the server.
     */
    override suspend fun registerDevice(deviceInfo: DeviceInfo): Result<DeviceInfo> =
        when (val result = webServicesApi.updateApplication(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, UpdateRequest(
                UpdatedDeviceData(
                    deviceManufacturer = deviceInfo.deviceManufacturer,
                    deviceModel = deviceInfo.deviceModel,
                    deviceOsBuild = deviceInfo.deviceOsBuild,
                    deviceOsType = deviceInfo.deviceOsType,
                    channelId = deviceInfo.channelId,
                    deviceSubId = deviceInfo.deviceSubId,
                )

            )
        )) {
            is Success -> {
                val updateResponse = result.value
                (sharedPreferences as AppPreferences).applicationInstanceId =
                    updateResponse.result.applicationInstanceId
                // Both preference writes happen only on success, so a failed call leaves the
                // previously stored instance id and device info in place.
                sharedPreferences.deviceInfo = deviceInfo
                Success(deviceInfo)
            }
            is FailureResult -> result
        }

    /**
     * Sends a feedback request built from the comment and contact details. The profileId comes
     * from tokenPreferences.userProfile and is null when no profile is stored, so anonymous
     * submissions still go through.
     */
    override suspend fun createAccount(
        comment : String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ): Result<GiveFeedbackResult> =
        when (val result = webServicesApi.giveFeedback(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            GiveFeedbackRequest(
                GiveFeedbackRequestData(
                    comments = comment,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    email = email,
                    profileId = tokenPreferences.userProfile?.profileId)
                )
        )) {
            is Success -> {
                val response = result.value
                // isValid is copied as-is, and only the first error's value is kept. For example,
                // errors [a, b] give errorMessage a, while a null or empty list gives null.
                Success(
                    GiveFeedbackResult(
                        isValid = response.isValid,
                        errorMessage = response.errors?.firstOrNull()?.value
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Arguments are passed by position in the order password, username, then the platform string
     * "android". This order must match the parameter order of webServicesApi.authenticate. On
     * success all five token fields are copied into Auth0CredentialsResult, and none of them is
     * stored here.
     */
    override suspend fun login(username: String, password: String): Result<Auth0CredentialsResult> =
        when (val result = webServicesApi.authenticate(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            password,
            username,
            "android"
        )) {
            is Success -> {
                val response = result.value
                Success(
                    Auth0CredentialsResult(
                        expiresIn = response.expiresIn,
                        accessToken = response.accessToken,
                        idToken = response.idToken,
                        refreshToken = response.refreshToken,
                        tokenType = response.tokenType
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Calls ensureApplication and returns only its deviceObjectId. No stored preference or token
     * is cleared by this method.
     */
    override suspend fun logout(): Result<EnsureResult> =
        when (val result = webServicesApi.ensureApplication(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )) {
            is Success -> Success(EnsureResult(result.value.deviceObjectId))
            is FailureResult -> result
        }

    /**
     * Sends a check request for the given check-in and phone number in the given country and
     * salon, and returns the check-in, phone and salon numbers echoed back by the server.
     */
    override suspend fun registerUser(
        checkInId: String,
        phoneNumber: String,
        country: String,
        salonNumber: String
    ): Result<ReadyNextResult> =
        when (val result = webServicesApi.checkReadyNext(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, ReadyNextRequest(
                checkInId = checkInId,
                phoneNumber = phoneNumber,
                country = country,
                salonNumber = salonNumber,
            )
        )) {
            is Success -> {
                val response = result.value
                val readyNext = response.result
                // Both conditions must hold for success. A result object with wasSuccessful false
                // and a successful flag with a null result give the same IllegalStateException,
                // carrying ERROR_RESULT_NULL in both cases.
                if (readyNext != null && response.wasSuccessful) {
                    Success(
                        ReadyNextResult(
                            checkInId = readyNext.checkInId,
                            phoneNumber = readyNext.phoneNumber,
                            salonNumber = readyNext.salonNumber,
                        )
                    )
                } else {
                    ResultFactory.failure(IllegalStateException(ERROR_RESULT_NULL))
                }
            }
            is FailureResult -> result
        }

    /**
     * Calls deleteAccount and reports validity and the first error message, the same way
     * createAccount does for feedback. No local state is cleared here.
     */
    override suspend fun fetchReadyNextStatus(): Result<DeleteAccountResult> =
        when (val result = webServicesApi.deleteAccount(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )) {
            is Success -> {
                val response = result.value
                Success(DeleteAccountResult(isValid = response.isValid, errorMessage = response.errors?.firstOrNull()?.value))
            }
            is FailureResult -> result
        }

    /**
     * Collapses the outcome to a Boolean. A network failure and a server answer with isValid false
     * both give false, so callers cannot tell them apart.
     */
    override suspend fun requestPasswordReset(email: String): Boolean =
        when (val result = webServicesApi.requestPasswordReset(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            RequestPasswordResetRequest(email),
        )) {
            is Success -> result.value.isValid
            is FailureResult -> false
        }

    /**
     * Fetches operational messages for query and turns each one into an OpMod. The tag list drives
     * both the icon and the critical flag, while the title and message are copied unchanged.
     */
    override suspend fun searchStores(query: String): Result<OpModsResult> =
        when (val result = webServicesApi.getOpMods(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            query
        )) {
            is Success -> {
                val response = result.value
                Success(
                    OpModsResult(
                        opModList = response.opModsData.map { opMod ->
                            val tagList = opMod.tags
                            // The branches are tested in order, so the first matching tag wins.
                            // Tags containing both appIcon_beard and appIcon_mask give BEARD, and
                            // tags matching none of the names fall back to MASK.
                            val icon = when {
                                tagList.contains("appIcon_beard") -> OpModsIcon.BEARD
                                tagList.contains("appIcon_capacity") -> OpModsIcon.CAPACITY
                                tagList.contains("appIcon_checkIn") -> OpModsIcon.CHECK_IN
                                tagList.contains("appIcon_credit") -> OpModsIcon.CREDIT
                                tagList.contains("appIcon_mask") -> OpModsIcon.MASK
                                tagList.contains("appIcon_shampoo") -> OpModsIcon.SHAMPOO
                                else -> OpModsIcon.MASK
                            }
                            // isCritical is set only by an exact "critical" entry in the tag list.
                            // The sort key that follows is -1 for non-critical and 0 for critical
                            // items, so critical items end up after the others. The sort is
                            // stable, so each group keeps its response order.
                            OpMod(
                                isCritical = tagList.contains("critical"),
                                name = opMod.title,
                                message = opMod.message,
                                icon = icon,
                            )
                        }.sortedBy { it.isCritical.compareTo(true) }
                    )
                )
            }
            is FailureResult -> result
        }

    /**
     * Reads the server value under readyNextCountries.key. Availability is true only when that
     * value equals 1, so 0, 2 or any other value gives false.
     */
    override suspend fun saveReadyNextCountries(readyNextCountries: ReadyNextCountries): Result<ReadyNextAvailability> =
        when (val result = webServicesApi.getKeyValue(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl,
            readyNextCountries.key
        )) {
            is Success -> Success(ReadyNextAvailability(result.value == 1))
            is FailureResult -> result
        }

    /**
     * Searches by free-text term within radius miles. When location is null, both latitude and
     * longitude are sent as null and the search is centred however the server decides. Mapping
     * gets no reference location.
     */
    override suspend fun searchStoresByAddress(query: String, radius: Double, numResults: Int?, location: LatLong?): Result<SalonSearchResult> =
        when (val result = webServicesApi.searchByTerm(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, TermSearchRequest(
                latitude = location?.latitude,
                longitude = location?.longitude,
                radiusInMiles = radius,
                limit = numResults,
                term = query,
            )
        )) {
            is Success -> Success(result.value.toSalonSearchResult(webServicesTransformer, null))
            is FailureResult -> result
        }

    /**
     * Not a suspend function, so it can be called outside a coroutine. It uses
     * associateDeviceBlocking instead of the suspending associateDevice but maps the result the
     * same way as fetchStoreById.
     */
    override fun getStoreWaitTimes(storeKey: Int): Result<AssociateResult> =
        when (val result = webServicesApi.associateDeviceBlocking(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, storeKey
        )) {
            is Success -> Success(result.value.toAssociateResult(webServicesTransformer))
            is FailureResult -> result
        }

    /**
     * Builds a request that fills in only the fields belonging to the kind of update. First and
     * last names pass through urlSafe and preference values are sent as strings. An update of any
     * other kind throws IllegalArgumentException before any request is sent, and that exception is
     * not wrapped in a Result.
     */
    override suspend fun submitFeedback(profileUpdate: ProfileUpdate): Result<ProfileResult> =
        when (val result = webServicesApi.updateProfile(environmentSwitcher.currentEnvironment.baseWebServicesUrl, ProfileRequest(data = when(profileUpdate) {
            is Address -> ProfileRequestData(
                addressLineOne = profileUpdate.addressLineOne,
                addressLineTwo = profileUpdate.addressLineTwo,
                city = profileUpdate.city,
                stateOrProvince = profileUpdate.stateOrProvince,
                postalCode = profileUpdate.postalCode,
            )
            is Email -> {
                ProfileRequestData(
                    emailAddress = profileUpdate.email
                )
            }
            is FirstName -> {
                ProfileRequestData(
                    firstName = profileUpdate.firstName.urlSafe()
                )
            }
            is LastName -> {
                ProfileRequestData(
                    lastName = profileUpdate.lastName.urlSafe()
                )
            }
            is Preferences-> {
                // This when has no else branch, so it compiles only while every
                // NotificationCategory value has a branch. A new category needs a branch here and
                // in createCheckIn.
                ProfileRequestData(
                    profilePreferences = profileUpdate.preferences.map { p ->
                        ProfileResponseProfilePreference(
                            preference = when (p.type) {
                                NotificationCategory.EMAIL_MESSAGES -> NotificationSettingType.EMAIL_MESSAGES
                                NotificationCategory.PUSH_NOTIFICATIONS -> NotificationSettingType.PUSH_NOTIFICATIONS
                                NotificationCategory.PUSH_NOTIFICATION_DEALS -> NotificationSettingType.PUSH_NOTIFICATION_DEALS
                                NotificationCategory.PUSH_NOTIFICATION_GREAT_DEEDS -> NotificationSettingType.PUSH_NOTIFICATION_GREAT_DEEDS
                                NotificationCategory.PUSH_NOTIFICATION_PERKS -> NotificationSettingType.PUSH_NOTIFICATION_PERKS
                                NotificationCategory.PUSH_NOTIFICATION_THOUGHTS -> NotificationSettingType.PUSH_NOTIFICATION_THOUGHTS
                                NotificationCategory.PUSH_NOTIFICATION_WINNING -> NotificationSettingType.PUSH_NOTIFICATION_WINNING
                            },
                            value = p.value.toString(),
                        )
                    }
                )

            }
            is PhoneNumber -> {
                // Every non-digit character is removed, so "(555) 123-4567" is sent as
                // "5551234567". An input without digits is sent as an empty value.
                ProfileRequestData(phoneNumber = profileUpdate.phoneNumber.filter { it.isDigit() })
            }
            is Favorites -> {
                ProfileRequestData(
                    favoriteSalons = profileUpdate.favoritesList.map { store -> ProfileResponseFavoriteSalon(store.salonNumber, store.order) }
                )
            }
            else -> throw IllegalArgumentException("Unknown profile update: $profileUpdate")
        }))) {
            is Success -> Success(result.value.toProfileResult(webServicesTransformer))
            is FailureResult -> result
        }

    /**
     * Returns the linkAccount result directly with no mapping, so the return type is whatever
     * WebServicesApi declares.
     */
    override suspend fun verifyPhoneNumber(phoneNumber: String) =
        webServicesApi.linkAccount(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, LinkAccountRequest(phoneNumber)
        )

    /**
     * Creates an account from the given contact details and notification settings and maps the
     * response into a ProfileResult. Names pass through urlSafe, but unlike submitFeedback the
     * phone number is sent without stripping non-digits.
     */
    override suspend fun createCheckIn(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        settings: List<Preference>
    ): Result<ProfileResult> {
        // Same category mapping as in submitFeedback, but the values are kept in their original
        // type instead of being converted to strings. Both mappings must be changed together.
        val profilePreferences = settings.map { p ->
            UserPreferences(
                when (p.type) {
                    NotificationCategory.EMAIL_MESSAGES -> UserPreferenceCode.EMAIL_MESSAGES
                    NotificationCategory.PUSH_NOTIFICATIONS -> UserPreferenceCode.PUSH_NOTIFICATIONS
                    NotificationCategory.PUSH_NOTIFICATION_DEALS -> UserPreferenceCode.PUSH_NOTIFICATION_DEALS
                    NotificationCategory.PUSH_NOTIFICATION_GREAT_DEEDS -> UserPreferenceCode.PUSH_NOTIFICATION_GREAT_DEEDS
                    NotificationCategory.PUSH_NOTIFICATION_PERKS -> UserPreferenceCode.PUSH_NOTIFICATION_PERKS
                    NotificationCategory.PUSH_NOTIFICATION_THOUGHTS -> UserPreferenceCode.PUSH_NOTIFICATION_THOUGHTS
                    NotificationCategory.PUSH_NOTIFICATION_WINNING -> UserPreferenceCode.PUSH_NOTIFICATION_WINNING
                },
                p.value
            )
        }
        // The preferences are mapped before the request is built, so the request only starts once
        // the whole settings list has been converted.
        return when (val result = webServicesApi.createAccount(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl, CreateAccountRequest(
                data = CreateAccountData(
                    firstName = firstName.urlSafe(),
                    lastName = lastName.urlSafe(),
                    phoneNumber = phoneNumber,
                    email = email,
                    profilePreferences = profilePreferences)
            )
        )) {
            is Success -> Success(result.value.toProfileResult(webServicesTransformer))
            is FailureResult -> result
        }
    }

    /**
     * Returns the getRequiredSdk result directly with no mapping. Nothing is saved here.
     */
    override suspend fun updatePreferences() =
        webServicesApi.getRequiredSdk(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )


    /**
     * Returns the getRecommendedSdk result directly with no mapping. Nothing is saved here.
     */
    override suspend fun updateNotificationPreferences() =
        webServicesApi.getRecommendedSdk(
            environmentSwitcher.currentEnvironment.baseWebServicesUrl
        )

    /**
     * Holds the server key and provider names that the calls above compare against, plus private
     * error messages for failures built locally.
     */
    companion object {
        const val WAIT_TRIGGER_MINUTES_KEY = "WaitAlert_TriggerMinutes"

        // These are compared against the lowercased provider in fetchCurrentUser, so they must
        // stay all lowercase or they will never match.
        const val AUTH0 = "auth0"
        const val APPLE = "apple"
        const val GOOGLE = "google-oauth2"
        // Used only in failures built in this class, when the HTTP call succeeded but the payload
        // was unusable.
        private const val ERROR_NO_SALON_IN_NETWORK_RESPONSE = "No salon in network response"
        private const val ERROR_RESULT_NULL = "Result was null."
    }
}
