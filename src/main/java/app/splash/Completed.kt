/*
 * Data holder whose N() override returns its optional taldaviaAnimationRes unchanged.
 */
package app.splash

import com.bumptech.glide.c_2

data class Completed(val taldaviaAnimationRes: Int?) : c_2() {
    override fun N() = taldaviaAnimationRes
}
