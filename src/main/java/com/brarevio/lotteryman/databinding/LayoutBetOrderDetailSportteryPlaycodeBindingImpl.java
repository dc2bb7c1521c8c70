/*
 * Concrete binding with no fields or logic of its own that passes the binding component and root
 * view up to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailSportteryPlaycodeBindingImpl extends PlainBinding {

  public LayoutBetOrderDetailSportteryPlaycodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
