/*
 * Plain concrete binding: it declares no views or logic and passes the binding component and root
 * view to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDigitLotteryNumberSelectBindingImpl extends PlainBinding {

  public ActivityDigitLotteryNumberSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
