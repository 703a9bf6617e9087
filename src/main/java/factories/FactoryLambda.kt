package factories

import app.transformer.EmailTransformerHolder

/** Makes a store's state transformer when the store is made (kind 25: the sweepstakes entry form's). */
class FactoryLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> EmailTransformerHolder {
    override fun invoke(): EmailTransformerHolder = EmailTransformerHolder()
}
