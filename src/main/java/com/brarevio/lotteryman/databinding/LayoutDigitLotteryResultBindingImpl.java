/*
 * Concrete binding with nothing of its own that passes the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDigitLotteryResultBindingImpl extends PlainBinding {

  public LayoutDigitLotteryResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
