/*
 * Builds one page of the tips carousel from the page number stored in its arguments. newInstance
 * puts the number in a Bundle, onCreate reads it back, and onCreateView picks a layout and fills
 * in its image and text. The host activity must implement OnTipsClickInterface. onAttach enforces
 * this and keeps the reference until onDetach, so the final page's buttons can forward their
 * clicks. Page number n shows the resources numbered n+1; for example, page 2 shows the tips_3
 * image, tips_title_3 and tips_message_3.
 */
package com.obrolio.android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TipsPageFragment extends Fragment {
   
   /**
    * Implemented by the host activity; only the final page's buttons call it.
    */
   public static interface OnTipsClickInterface {
      // Buttons on the pages
      public void onGotItClick();
      public void onSignUpClick();
   }

   /**
    * Static, so all pages share the SDK level recorded by the most recent newInstance call;
    * onCreateView passes it to Utils.getDrawableGeneric when it loads images.
    */
   private static int sdkVersion;

   /**
    * The page goes into the arguments rather than a field so that it is restored when the
    * framework recreates the fragment.
    */
   public static TipsPageFragment newInstance(int page) {
      sdkVersion = Build.VERSION.SDK_INT;
      TipsPageFragment pageFragment = new TipsPageFragment();
      Bundle args = new Bundle();
      args.putInt("page", page);
      pageFragment.setArguments(args);

      return pageFragment;
   }

   private int page;
   private OnTipsClickInterface mTipsListener;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {

      View view;

      // Pages 1 and 4 have their own layouts; any other value, including 0 and out-of-range
      // numbers, falls to the default layout and its inner switch.
      switch (page) {
         case 1:
            // The steps layout only needs its title replaced.
            view = inflater.inflate(R.layout.tips_steps_page, container, false);
            TextView textView = (TextView) view.findViewById(R.id.tips_title);
            textView.setText(getResources().getString(R.string.tips_title_2));
            break;
         case 4:
            view = inflater.inflate(R.layout.tips_final_page, container, false);
            final ImageView imageView1 = (ImageView) view.findViewById(R.id.tips_image);
            final TextView titleTextView2 = (TextView) view.findViewById(R.id.tips_title);
            final TextView bodyTextView2 = (TextView) view.findViewById(R.id.tips_message);
            final Button signUpButton = (Button) view.findViewById(R.id.sign_me_up_button);
            final Button gotItButton = (Button) view.findViewById(R.id.got_it_button);

            imageView1.setImageDrawable(Utils.getDrawableGeneric(getActivity(), sdkVersion, R.drawable.tips_5));
            titleTextView2.setText(getResources().getString(R.string.tips_title_5));
            bodyTextView2.setText(getResources().getString(R.string.tips_message_5));
            // Reads user data from the application object, so the application must be a BigBlue.
            BigBlueUser user = ((BigBlue) getActivity().getApplication()).getBigBlueUser();

            // When the PROFILE_ID string is set, only the got-it button is visible; otherwise only
            // the sign-up button is.
            if (user.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
               signUpButton.setVisibility(View.GONE);
               gotItButton.setVisibility(View.VISIBLE);
            } else {
               gotItButton.setVisibility(View.GONE);
               signUpButton.setVisibility(View.VISIBLE);
            }

            signUpButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                 // Forwards the click to the host activity held since onAttach.
                 mTipsListener.onSignUpClick();
               } 
            });

            gotItButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public  void onClick(View view) {
                mTipsListener.onGotItClick();
              }
            });
            break;
         default:
            view = inflater.inflate(R.layout.tips_default_page, container, false);
            final ImageView imageView = (ImageView) view.findViewById(R.id.tips_image);
            final TextView titleTextView = (TextView) view.findViewById(R.id.tips_title);
            final TextView bodyTextView = (TextView) view.findViewById(R.id.tips_message);

            // Pages 2 and 3 get their own image and text; page 0 and any unmatched number show the
            // first tip.
            switch (page) {
               case 2:
                  imageView.setImageDrawable(Utils.getDrawableGeneric(getActivity(), sdkVersion, R.drawable.tips_3));
                  titleTextView.setText(getResources().getString(R.string.tips_title_3));
                  bodyTextView.setText(getResources().getString(R.string.tips_message_3));
                  break;
               case 3:
                  imageView.setImageDrawable(Utils.getDrawableGeneric(getActivity(), sdkVersion, R.drawable.tips_4));
                  titleTextView.setText(getResources().getString(R.string.tips_title_4));
                  bodyTextView.setText(getResources().getString(R.string.tips_message_4));
                  break;
               default:
                  imageView.setImageDrawable(Utils.getDrawableGeneric(getActivity(), sdkVersion, R.drawable.tips_1));
                  titleTextView.setText(getResources().getString(R.string.tips_title_1));
                  bodyTextView.setText(getResources().getString(R.string.tips_message_1));
                  break;
            }
      }

      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      // Falls back to 0, the first tip, when the key is absent.
      page = args.getInt("page", 0);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      // Fails at attach time with a RuntimeException naming the context when the host lacks the
      // interface, rather than at the first button click.
      if (!(context instanceof OnTipsClickInterface)) {
         throw new RuntimeException(context.toString() + " must implement OnTipsClickInterface");
      }
      mTipsListener = (OnTipsClickInterface) context;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Cleared on detach so that the fragment keeps no reference to the activity afterwards.
      mTipsListener = null;
   }
}
