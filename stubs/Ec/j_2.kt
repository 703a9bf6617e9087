// Stand-in for the minified kotlin.coroutines.jvm.internal.SuspendLambda: s = invokeSuspend, q = create(value, completion), b = create(completion), f = invoke.
// Built on ContinuationImpl, not SuspendLambda: the app's Java subclasses implement raw FunctionN, which javac cannot join with SuspendLambda's Function<Object>.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package Ec

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction

abstract class j_2(private val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), SuspendFunction {

    /**
     * invokeSuspend: result is the raw outcome (a value, or a failure) as the state machines read it.
     */
    abstract fun s(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = s(result.value)

    open fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun b(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        q(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        b(completion as Continuation<Any?>) as Continuation<Unit>

    open fun f(value: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("invoke has not been overridden")

    open fun invoke(value: Any?, completion: Any?): Any? = f(value, completion)

    fun getArity(): Int = arity
}
