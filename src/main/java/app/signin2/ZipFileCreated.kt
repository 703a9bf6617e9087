package app.signin2

import java.io.File

/**
 * Result of zipping the logs: the zip file, or null when there was nowhere to write it.
 */
data class ZipFileCreated(val file: File?)
