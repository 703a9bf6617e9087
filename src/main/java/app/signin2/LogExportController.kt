package app.signin2

import logexport.LogExportContext

/**
 * Builds the diagnostic log zip from the calls recorded in [context].
 */
class LogExportController(val context: LogExportContext) {
    fun export(): ZipFileCreated = LogExportZipper(this).zip()
}
