package producer

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The arguments producer a fragment's navigation arguments are read from: kind 15 is the
 * fragment's own arguments bundle.
 */
class Supplier(private val kind: Int, private val owner: Any) : () -> Bundle {
    override fun invoke(): Bundle {
        val fragment = owner as Fragment
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
