/*
 * Data holder whose N() override simply returns its optional taldaviaAnimationRes.
 */
package app.splash

import com.bumptech.glide.c_2

data class Running(val taldaviaAnimationRes: Int?) : c_2() {
    override fun N() = taldaviaAnimationRes
}
