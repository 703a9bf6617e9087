/*
 * Abstract view holder with no behaviour of its own, passing its ViewBinding straight to
 * BaseViewHolder.
 */
package app.items;

import app.recycler.BaseViewHolder;

public abstract class ScheduleViewStateBase extends BaseViewHolder {

    public ScheduleViewStateBase(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
