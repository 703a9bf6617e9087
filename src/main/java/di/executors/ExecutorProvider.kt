package di.executors

import components.DependencyFactory
import components.QualifiedKey
import coroutines.ExecutorDispatcher
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.FallbackQualifier
import qualifiers.LightweightQualifier
import registry.RequestTags

// kind selects the qualified executor: 0 blocking, 1 lightweight, 2 background, anything else fallback.
class ExecutorProvider(
    @JvmField val kind: Int
) : DependencyFactory {

    /**
     * One shared instance per kind; fallback uses 3, which falls to the else branch.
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
     * Looks up the Executor bound under the qualifier for kind and wraps it in an
     * ExecutorDispatcher. A missing or non-Executor entry throws at the cast.
     */
    override fun create(container: RequestTags): Any? {
        val dependency: Executor = when (kind) {
            0 -> container.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
            1 -> container.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
            2 -> container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            else -> container.get(QualifiedKey(FallbackQualifier::class.java, Executor::class.java)) as Executor
        }

        return ExecutorDispatcher(dependency)
    }
}
