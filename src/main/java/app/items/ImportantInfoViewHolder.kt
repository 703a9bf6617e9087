package app.items

import androidx.viewbinding.ViewBinding

/** The important-information list's holders: [T] the item and [B] the binding each one shows. */
sealed class ImportantInfoViewHolder<T, B : ViewBinding>(vb: ViewBinding) : ScheduleStateBase(vb)
