// Stand-in for the minified kotlinx.coroutines.flow CallbackFlowBuilder: the flow a callbackFlow block builds.
package Zc

typealias c_2<T> = kotlinx.coroutines.flow.Flow<T>
