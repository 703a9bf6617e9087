/*
 * Turns qualified Executors from a Firebase ComponentContainer into coroutine dispatchers for
 * dependency registration. Each shared instance fixes a kind code. When create is called, it looks
 * up the Executor registered under the concurrency annotation for that code and wraps it in a new
 * ExecutorDispatcher.
 */
package di.executors

import components.DependencyFactory
import com.google.firebase.components.Qualified as QualifiedKey
import coroutines.ExecutorDispatcher
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background as BackgroundQualifier
import com.google.firebase.annotations.concurrent.Blocking as BlockingQualifier
import com.google.firebase.annotations.concurrent.UiThread as FallbackQualifier
import com.google.firebase.annotations.concurrent.Lightweight as LightweightQualifier
import com.google.firebase.components.ComponentContainer as RequestTags

// kind selects the qualified executor: 0 blocking, 1 lightweight, 2 background, anything else fallback.
class ExecutorProvider(
    @JvmField val kind: Int
) : DependencyFactory {

    /**
     * The four shared instances use codes 0 to 3, so the instance named fallback reaches the else
     * branch and requests the executor qualified with UiThread.
     */
    companion object {

        @JvmField
        val blocking: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val lightweight: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val background: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val fallback: ExecutorProvider = ExecutorProvider(3)
    }

    /**
     * Each call builds a fresh ExecutorDispatcher. The non-null cast fails if the container
     * returns null or an object that is not an Executor.
     */
    override fun create(container: RequestTags): Any? {
        val dependency: Executor = when (kind) {
            // Qualified pairs the annotation class with Executor, so a lookup matches only an
            // executor registered under exactly that annotation and type.
            0 -> container.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
            1 -> container.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
            2 -> container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            else -> container.get(QualifiedKey(FallbackQualifier::class.java, Executor::class.java)) as Executor
        }

        return ExecutorDispatcher(dependency)
    }
}
