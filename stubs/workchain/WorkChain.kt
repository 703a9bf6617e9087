// WorkManager stand-in: workchain.WorkChain is WorkContinuationImpl under a minified name.
package workchain

typealias WorkChain = androidx.work.impl.WorkContinuationImpl
