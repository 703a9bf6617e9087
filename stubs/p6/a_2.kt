// Stand-in for the minified Crashlytics breadcrumb source: d registers the handler that breadcrumbs go to.
package p6

interface a_2 {
    fun d(handler: q6.p_2)
}
