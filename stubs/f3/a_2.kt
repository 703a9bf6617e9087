// Stand-in for WorkManager's minified task executor: the executor a constraint tracker notifies its listeners on.
package f3

import java.util.concurrent.Executor

class a_2(@JvmField val d: Executor)
