// Stand-ins: futures.* are a listenable future's listener and waiter nodes, used by its atomic helper.
package futures

abstract class FutureBase
class FutureListener
class FutureWaiter
