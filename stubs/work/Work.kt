// WorkManager stand-ins: work.WorkSettings is Configuration, WorkRequestBase WorkRequest, with the minified members the merged helpers read (v() gives the spec dao's database).
package work

import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.WorkRequest
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

typealias WorkSettings = Configuration
typealias WorkRequestBase = WorkRequest

val Configuration.uriTriggerLimit: Int get() = contentUriTriggerWorkersLimit
val WorkRequest.spec: WorkSpec get() = workSpec
val Constraints.uriTriggers: Set<Constraints.ContentUriTrigger> get() = contentUriTriggers

/** the work spec dao's database */
class WorkSpecs(@JvmField val database: WorkDatabase)

fun WorkDatabase.v(): WorkSpecs = WorkSpecs(this)
