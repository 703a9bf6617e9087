/*
 * Shows a full-width, title-less dialog holding a five-page swipeable tips carousel with a dot
 * indicator and a close image. onCreateDialog builds the window, and onCreateView inflates and
 * sizes the content and keeps it in the view field. onActivityCreated then wires the pager,
 * indicator and close button onto that stored view, so it relies on onCreateView having run first.
 * Cancelling the dialog, from the close image or closeDialog, ends in onDismiss, which notifies
 * the optional listener.
 */
package com.obrolio.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class TipsDialog extends DialogFragment {

    /**
     * Kept from onCreateDialog so that the close image and closeDialog can cancel it; it is null
     * until that method runs.
     */
    private Dialog dialog;

    private View view;

    interface onTipsDismissedListener {
        void onDialogDismissed();
    }

    /**
     * Optional; onDismiss skips the call while this is null.
     */
    private onTipsDismissedListener onDismissedListener;

    public void setOnDismissedListener(onTipsDismissedListener listener) {
        onDismissedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialogue_tips, container);

        // Sets the content's minimum size to 80% of the window's visible display frame, so a 1080
        // by 1920 frame gives a minimum of 864 by 1536; a NullPointerException inside the block
        // leaves the view at its layout size.
        Rect sizeOfDialog = new Rect();
        Window dialogWindow = getDialog().getWindow();
        try {
            int deviceHeight, deviceWidth;
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(sizeOfDialog);
            deviceWidth = sizeOfDialog.width();
            deviceHeight = sizeOfDialog.height();
            view.setMinimumWidth((int) (deviceWidth * .8f));
            view.setMinimumHeight((int) (deviceHeight * .8f));
        } catch (NullPointerException e) { }

        return view;
    }

    @Override
    public void onResume() {
      super.onResume();

      // Announced on every resume, so accessibility users hear the description when they return to
      // the dialog as well as when it first shows.
      view.announceForAccessibility(getString(R.string.tips_dialog_accessibility_description));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the window receives its content, which
        // happens after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full screen width, with the height following the content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.tips_view_pager);
        // The child fragment manager ties the tip pages to this dialog fragment rather than to the
        // activity.
        TipsPagerAdapter adapter = new TipsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        CirclePageIndicator mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(viewPager);

        ImageView closeImageView = (ImageView) view.findViewById(R.id.close_image);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Serves a fixed count of pages and passes each position straight through as the page number,
     * so positions 0 to 4 select the five page variants in TipsPageFragment.
     */
    private static class TipsPagerAdapter extends FragmentPagerAdapter {
        private static int NUM_ITEMS = 5;

        private TipsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            return TipsPageFragment.newInstance(position);
        }
    }

    public void closeDialog() {
        dialog.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancel also ends here, so closing through the close image or closeDialog reaches the
        // listener too.
        super.onDismiss(dialog);
        if (onDismissedListener != null) {
            onDismissedListener.onDialogDismissed();
        }
    }

}
