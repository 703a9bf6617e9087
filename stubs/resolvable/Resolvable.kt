// Stand-ins: resolvable.* are a resolvable future's listener and waiter nodes, used by its atomic helper.
package resolvable

abstract class ResolvableFuture
class ResolvableListener
class ResolvableWaiter
