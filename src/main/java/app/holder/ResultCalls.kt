package app.holder

import app.retrofit.AdaptedCall
import java.lang.reflect.Type

/** The type a wrapped call's successful body has (the AdaptedCall the response is handed back with). */
internal val retrofit2.Call<Any?>.successType: Type
    get() = (this as AdaptedCall<*>).typeOrDelegate as Type
