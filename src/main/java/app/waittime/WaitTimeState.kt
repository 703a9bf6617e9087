package app.waittime

/** The salon details' estimated-wait slot: a wait to show, or none (DefaultWaitTimeState). */
abstract class WaitTimeState
