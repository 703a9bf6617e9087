// Stand-in for the minified kotlinx.coroutines.internal.MainDispatcherLoader: a = the main dispatcher.
package cd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class m_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private m_2() {
    }
}
