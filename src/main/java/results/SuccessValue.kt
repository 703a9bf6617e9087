package results

/** A successful result holding a value. */
typealias SuccessValue = app.result.Success<Any?>
