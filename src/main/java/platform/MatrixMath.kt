package platform

import android.view.View

object MatrixMath {
    /** fs becomes m * fs: m is applied before what fs already holds. */
    @JvmStatic
    fun preTransform(fs: FloatArray, m: FloatArray) {
        val result = FloatArray(16)
        for (row in 0 until 4) {
            for (col in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) sum += m[row * 4 + k] * fs[k * 4 + col]
                result[row * 4 + col] = sum
            }
        }
        result.copyInto(fs)
    }
}

/** Computes the matrix from a view's local coordinates to its window's. */
interface MatrixToWindowCalculator {
    fun calculateMatrixToWindow(view: View, fs: FloatArray)
}
