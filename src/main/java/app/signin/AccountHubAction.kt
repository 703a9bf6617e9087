/*
 * Runs one account-hub action on the AccountFragment held as receiver, chosen by caseIndex.
 * Sign-in and sign-up differ only in their SignInType, and both pass AccountFeature.instance as
 * the feature. Any caseIndex without a case, 1 included, does nothing and still returns Unit.
 */
package app.signin

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.AccountFragment
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.signin.SignInType
import app.signup.feature.AccountFeature
import app.reflect.internal.FunctionReferenceBase2

/**
 * The account hub's actions on its fragment, by caseIndex: 0 opens the open-source licenses, 2
 * starts sign-in and 3 sign-up (the kinds of FragmentActionFunction that the hub constructs).
 */
class AccountHubAction(
    arity: Int, receiver: Any?, ownerClass: Class<*>,
    functionName: String, functionSignature: String, flags: Int, val caseIndex: Int
) : FunctionReferenceBase2(arity, flags, ownerClass, receiver, functionName, functionSignature),
    Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as AccountFragment
                // The title is set on OssLicensesMenuActivity before it is started, so the
                // licenses screen that opens uses the fragment's txt_licenses string.
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.txt_licenses))
                // requireContext throws if the fragment is not attached when the action runs.
                fragment.startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
            }
            2 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navigateToStartingPoint(StartingPoint.SignIn(SignInType.SIGN_IN, AccountFeature.instance))
            }
            3 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navigateToStartingPoint(StartingPoint.SignIn(SignInType.SIGN_UP, AccountFeature.instance))
            }
        }
        return Unit
    }
}
