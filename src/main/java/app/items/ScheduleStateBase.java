/*
 * Abstract view holder that only passes its ViewBinding up to BaseViewHolder.
 */
package app.items;

import app.recycler.BaseViewHolder;

public abstract class ScheduleStateBase extends BaseViewHolder {

    public ScheduleStateBase(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
