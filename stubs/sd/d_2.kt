// Stand-in for the minified OkHttp TaskRunner companion: i is TaskRunner.INSTANCE, j its logger.
package sd

import okhttp3.internal.concurrent.TaskRunner
import java.util.logging.Logger

object d_2 {
    @JvmField
    val i: TaskRunner = TaskRunner.INSTANCE

    @JvmField
    val j: Logger = TaskRunner.logger
}
