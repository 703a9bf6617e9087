@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Unconfined
import kotlinx.coroutines.hexAddress

/**
 * Base class for dispatchers, registered in a context under the [ContinuationInterceptor] key.
 */
@OptIn(ExperimentalStdlibApi::class)
public abstract class BaseDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    /**
     * Polymorphic key. Looking up BaseDispatcher returns the context's interceptor only if it is a
     * BaseDispatcher, otherwise null.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, BaseDispatcher>(
        ContinuationInterceptor,
        { it as? BaseDispatcher },
    )

    /**
     * Removing by ContinuationInterceptor or by a polymorphic sub-key that accepts this instance
     * drops the element. Any other key leaves the context unchanged.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return when (key) {
            is AbstractCoroutineContextKey<*, *> -> {
                if (key.isSubKey(this.key) && key.tryCast(this) != null) {
                    EmptyCoroutineContext
                } else {
                    this
                }
            }

            else -> {
                if (ContinuationInterceptor.Key === key) {
                    EmptyCoroutineContext
                } else {
                    this
                }
            }
        }
    }

    /**
     * Mirrors minusKey. A polymorphic key returns this only if its cast accepts it. The plain
     * ContinuationInterceptor key always returns this, and other keys give null.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = when (key) {
        is AbstractCoroutineContextKey<*, *> -> {
            if (key.isSubKey(this.key)) {
                key.tryCast(this) as? E
            } else {
                null
            }
        }

        else -> {
            if (ContinuationInterceptor.Key === key) {
                this as E
            } else {
                null
            }
        }
    }

    /**
     * Executes [block] in the given [context].
     *
     * @param context the context of the dispatch
     * @param block the task to be executed
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Dispatches [block] in the given [context]; by default the same as [dispatch].
     *
     * @param context the context of the dispatch
     * @param block the task to be executed
     */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    /**
     * Returns `true` if execution should go through [dispatch]; `false` only for [Unconfined].
     */
    public open fun isDispatchNeeded(): Boolean = this !is Unconfined

    /**
     * The class name plus hexAddress tells instances apart in logs.
     */
    override fun toString(): String = "${javaClass.simpleName}@$hexAddress"
}
