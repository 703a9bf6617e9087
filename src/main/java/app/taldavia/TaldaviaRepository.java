package app.taldavia;

import app.coroutines.Continuation;
import app.result.Result;
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData;

public interface TaldaviaRepository {
    /**
     * Suspending call; the caller's continuation is the final argument.
     */
    Object saveUserData(TaldaviaUserData taldaviaUserData, Continuation continuation);

    Result getDataSource();
}
