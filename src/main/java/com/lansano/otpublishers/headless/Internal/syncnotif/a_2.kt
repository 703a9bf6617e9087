/*
 * Routes a view click to one of ten actions picked by the listener type given at construction,
 * casting the two stored objects to the types that action expects. Most branches only flip checked
 * states, pass an item's a to an adapter callback or build and hand over a fragment. Type 8 and
 * the fallback branch read a checkbox, pass ids with that state to an update call on a view
 * model's d or f, and then call its f() or h(). The listener keeps no state of its own, so each
 * type must be paired with matching objects, or the cast throws ClassCastException on click.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif

import D5.l
import X4.B_2
import Y.w_2
import android.os.Bundle
import android.view.View
import com.lansano.otpublishers.headless.UI.adapter.D_2
import com.lansano.otpublishers.headless.UI.adapter.J_2
import com.lansano.otpublishers.headless.UI.adapter.L_2
import com.lansano.otpublishers.headless.UI.adapter.i_2
import com.lansano.otpublishers.headless.UI.fragment.h
import com.lansano.otpublishers.headless.UI.fragment.q_2
import com.lansano.otpublishers.headless.databinding.g_2
import f2.A_2
import org.json.JSONArray
import org.json.JSONObject
import app.address.requireValue
import Y.c
import Y.d
import Y.f
import Y.h as Y_h
import Y.l as Y_l
import Y.r

/**
 * Click listener whose action is chosen by [listenerType];
 * [targetId] and [dataObject] are the objects that action works on.
 */
internal class a_2(
    private val targetId: Any?,
    private val listenerType: Int,
    private val dataObject: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (listenerType) {
            0 -> {
                targetId as w_2
                (dataObject as l).b(3)
                // Sets a only on the first click; later clicks still call b(3) but leave a as
                // true.
                if (!targetId.a) {
                    targetId.a = true
                }
            }

            // Runs the same steps as type 0.
            1 -> {
                targetId as w_2
                (dataObject as l).b(3)
                if (!targetId.a) {
                    targetId.a = true
                }
            }

            2 -> {
                targetId as i_2
                val fragment = h()
                val bundle = Bundle()
                // The same tag string goes into the arguments and into the r call below.
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                fragment.c0(bundle)
                fragment.N0 = targetId.d
                fragment.R0 = dataObject as JSONObject
                fragment.I0 = targetId.y
                // The r call is skipped when z() on the new fragment returns true.
                if (!fragment.z()) {
                    B_2.r(fragment, targetId.z as A_2, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
            }

            3 -> {
                targetId as com.lansano.otpublishers.headless.UI.adapter.B_2
                // u holds the last checked button, so unchecking it before checking and storing
                // the clicked one keeps at most one checked; on the first click u is null and
                // nothing is unchecked.
                targetId.u?.isChecked = false
                (dataObject as com.lansano.otpublishers.headless.UI.adapter.A_2).v.isChecked = true
                targetId.u = dataObject.v
            }

            // Types 4 to 6 differ only in which callback property of the adapter gets the item's
            // a.
            4 -> {
                targetId as D_2
                (dataObject as com.lansano.otpublishers.headless.UI.DataModels.i_2).apply {
                    targetId.y.invoke(this.a)
                }
            }

            5 -> {
                targetId as J_2
                (dataObject as com.lansano.otpublishers.headless.UI.DataModels.i_2).apply {
                    targetId.z.invoke(this.a)
                }
            }

            6 -> {
                targetId as L_2
                (dataObject as com.lansano.otpublishers.headless.UI.DataModels.i_2).apply {
                    targetId.y.invoke(this.a)
                }
            }

            7 -> {
                val fragment = targetId as com.lansano.otpublishers.headless.UI.fragment.f_2
                val bannerProperty = dataObject as com.lansano.otpublishers.headless.UI.UIProperty.c_2
                // requireContext throws if the fragment is not attached; l.b may be null and is
                // passed on as such.
                com.lansano.otpublishers.headless.Internal.a_2.d(
                    fragment.requireContext(),
                    bannerProperty.l.b as String?
                )
            }

            8 -> {
                targetId as q_2

                val consentMultiple = (dataObject as com.lansano.otpublishers.headless.databinding.f_2).f.isChecked
                val viewModel = targetId.o0()
                val consentValue = viewModel.run {
                    // Both collections are cleared first so that ids from an earlier click do not
                    // stay in them.
                    n.clear()
                    o.clear()
                    for (item in r.requireValue()) {
                        n.add(item.id)
                        // Every group that holds one of the SDKs is mapped to the SDK id list
                        l.f(item.id)?.let {
                            o[it] = n
                        }
                    }
                    n
                }

                // If d is null the update is skipped, yet f() below still runs.
                viewModel.d?.updateAllSDKConsentStatus(JSONArray().apply {
                    consentValue.forEach { this.put(it) }
                }, consentMultiple)

                viewModel.f()
            }

            else -> {
                // Every other type, negative ones included, ends up here.
                val fragment = targetId as com.lansano.otpublishers.headless.UI.fragment.B_2
                val consentAll = (dataObject as g_2).c.isChecked
                val viewModel = fragment.t0()
                // If f is null nothing is sent, yet h() still runs.
                viewModel.f?.updateAllVendorsConsentLocal(viewModel.i.requireValue(), consentAll)
                viewModel.h()
            }
        }
    }

}
