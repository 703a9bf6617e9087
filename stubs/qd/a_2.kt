// Stand-in for the minified okhttp3.internal thread factory type (a java.util.concurrent.ThreadFactory).
package qd

typealias a_2 = java.util.concurrent.ThreadFactory
