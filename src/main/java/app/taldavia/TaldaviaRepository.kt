package app.taldavia

import app.result.Result
import app.result2.OptInResult
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData

interface TaldaviaRepository {
    /**
     * Suspending call: sends the opt-in and reports the server's answer.
     */
    suspend fun saveUserData(data: TaldaviaUserData): OptInResult

    val dataSource: Result<CheetahDiskTokenData>
}
