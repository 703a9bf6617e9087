package graphics

import android.graphics.Matrix

/** 4x4 matrices stored row by row in 16 floats, applied to row vectors (v * M). */
object MatrixValues {
    @JvmStatic
    fun reset(m: FloatArray) {
        for (i in 0 until 16) m[i] = if (i % 5 == 0) 1f else 0f
    }

    @JvmStatic
    fun translate(m: FloatArray, x: Float, y: Float) {
        // For a reset matrix this sets the translation row; in general it pre-applies the
        // translation.
        m[12] += m[0] * x + m[4] * y
        m[13] += m[1] * x + m[5] * y
        m[14] += m[2] * x + m[6] * y
        m[15] += m[3] * x + m[7] * y
    }
}

object MatrixConversions {
    /** Copies a 2D android Matrix (3x3) into the 4x4 form, z left unchanged. */
    @JvmStatic
    fun setFrom(matrix: Matrix, m: FloatArray) {
        val v = FloatArray(9)
        matrix.getValues(v)
        m[0] = v[Matrix.MSCALE_X]; m[1] = v[Matrix.MSKEW_Y]; m[2] = 0f; m[3] = v[Matrix.MPERSP_0]
        m[4] = v[Matrix.MSKEW_X]; m[5] = v[Matrix.MSCALE_Y]; m[6] = 0f; m[7] = v[Matrix.MPERSP_1]
        m[8] = 0f; m[9] = 0f; m[10] = 1f; m[11] = 0f
        m[12] = v[Matrix.MTRANS_X]; m[13] = v[Matrix.MTRANS_Y]; m[14] = 0f; m[15] = v[Matrix.MPERSP_2]
    }
}
