/*
 * Shows the inbox screen for a signed-out user, offering a way to sign up or to sign in with an
 * existing account. onCreateView inflates the layout into mFragmentView, takes the user and logger
 * from the application object, wires the back button, then hands off to initializeViews and
 * setAccessibilityRules. Both helpers read mFragmentView, so they must run after inflation. Each
 * account button logs its click, opens the matching activity with this screen's name attached and
 * closes the host activity.
 */
package com.obrolio.android.ua.inbox;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.obrolio.android.BigBlue;
import com.obrolio.android.BigBlueLogger;
import com.obrolio.android.BigBlueUser;
import com.obrolio.android.R;
import com.obrolio.android.SignInActivity;
import com.obrolio.android.SignUpActivity;
import com.obrolio.android.utils.AccessibilityUtils;

public class InboxSignedOutFragment extends Fragment {

	/**
	 * Root of the inflated layout; assigned in onCreateView and read by both private helpers to
	 * look up child views.
	 */
	private View mFragmentView;

	@SuppressWarnings("unused")
	private BigBlueUser bigBlueUser;
	@SuppressWarnings("unused")
	private int sdkVersion;
	/**
	 * Set in onCreateView and later used by the click listeners, which only fire after the view
	 * exists.
	 */
	private BigBlueLogger bigBlueLogger;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

		mFragmentView = inflater.inflate( R.layout.fragment_inbox_signed_out,
			container,
			false );

		sdkVersion = Build.VERSION.SDK_INT;
		// The cast requires the application class to be BigBlue, otherwise this throws
		// ClassCastException.
		bigBlueUser = ( (BigBlue) ( getActivity().getApplication() ) ).getBigBlueUser();
		bigBlueLogger = ( (BigBlue) ( getActivity().getApplication() ) ).getBigBlueLogger();
		bigBlueLogger.logMessage( 1, "SCREEN: Inbox Signed Out loaded" );

		View toolbarButton = mFragmentView.findViewById( R.id.back_btn );
		toolbarButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// Hands the back button to the host activity's normal back handling.
				getActivity().onBackPressed();
			}
		} );
		AccessibilityUtils.setUpAccessibleUpButtonView( getActivity().getIntent(),
			toolbarButton );
		
		initializeViews();
		setAccessibilityRules();

		return mFragmentView;

	}

	private void setAccessibilityRules() {
		View backButton = mFragmentView.findViewById( R.id.back_btn );
		View inboxTitleLabel = mFragmentView.findViewById( R.id.inbox_toolbar_title );
		
		View noMessagesTextLabel = mFragmentView.findViewById( R.id.no_messages_text );
		View noMessagesTextBody = mFragmentView.findViewById( R.id.messages_signed_out_text );
		View signupButton = mFragmentView.findViewById( R.id.sign_me_up_button );
		View loginButton = mFragmentView.findViewById( R.id.already_have_account_button );

		// Chains the screen's views in pairs: no-messages label, body text, sign-up button, login
		// button, back button, then title.
		AccessibilityUtils.setTraversalBefore( noMessagesTextLabel, noMessagesTextBody );
		AccessibilityUtils.setTraversalBefore( noMessagesTextBody, signupButton );
		AccessibilityUtils.setTraversalBefore( signupButton, loginButton );
		AccessibilityUtils.setTraversalBefore( loginButton, backButton );

		AccessibilityUtils.setTraversalBefore( backButton, inboxTitleLabel );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
	}

	private void initializeViews() {
		Button signMeUpButton = (Button) mFragmentView.findViewById( R.id.sign_me_up_button );
		signMeUpButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View view ) {
				bigBlueLogger.logMessage( 1, "Sign Me Up clicked" );
				Intent intent = new Intent( getActivity(), SignUpActivity.class );
				// Passes this screen's accessibility name to the next activity under the
				// PREVIOUS_SCREEN_NAME_KEY extra.
				intent.putExtra( "PREVIOUS_SCREEN_NAME_KEY",
					getString( R.string.inbox_signed_out_fragment_accessibility_name ) );
				startActivityForResult( intent, 0 ); 
				// Finishing the host removes it from the back stack, so backing out of sign-up
				// does not return to this signed-out screen.
				getActivity().finish();
			}

		} );
		Button hasExistingAccountButton =
			(Button) mFragmentView.findViewById( R.id.already_have_account_button );
		hasExistingAccountButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View view ) {
				bigBlueLogger.logMessage( 1, "Have Account clicked" );
				Intent intent = new Intent( getActivity(), SignInActivity.class );
				intent.putExtra( "PREVIOUS_SCREEN_NAME_KEY",
					getString( R.string.inbox_signed_out_fragment_accessibility_name ) );
				startActivityForResult( intent, 0 );
				// Same pattern as sign-up: the host activity is closed once sign-in starts.
				getActivity().finish();
			}

		} );
	}


}
