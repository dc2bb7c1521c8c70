/*
 * Concrete binding that declares no fields and passes the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLotterySelectBindingImpl extends PlainBinding {

  public ActivityLotterySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
