// Compose stand-in: Y.p_2 is the ComposerImpl the runtime passes, held as androidx.compose.runtime.Composer (ComposerImpl is internal to Kotlin; every member the code calls is on Composer).
// Minified members (extension functions in ComposerMembers.kt for Kotlin callers; Java callers are mended in place):
//   V(key)=startRestartGroup  s()=endRestartGroup (its .d = block is updateScope(block))
//   T(key)=startReplaceGroup  U(key)=startReplaceableGroup  q(false)=endReplaceGroup  q(true)=endNode
//   P()=startDefaults  r()=endDefaults  y()=defaultsInvalid  z()=skipping  N()=skipToGroupEnd
//   I()=rememberedValue  d0(v)=updateRememberedValue  f(o)=changed(Any?)  h(o)=changedInstance
//   g(b)=changed(Boolean)  d(i)=changed(Int)  e(j)=changed(Long)  c(x)=changed(Float)
//   m()=currentCompositionLocalMap  k(local)=consume  X()=startReusableNode  l(f)=createNode
//   g0()=useNode  O=inserting
package Y

typealias p_2 = androidx.compose.runtime.Composer
