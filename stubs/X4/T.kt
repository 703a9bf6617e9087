// Stand-in for the minified OkHttp connection pool: the real RealConnectionPool (5 idle connections kept 5 time units) on the given task runner.
package X4

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

class T(taskRunner: TaskRunner, timeUnit: TimeUnit) {
    val pool = RealConnectionPool(taskRunner, 5, 5L, timeUnit)
}
