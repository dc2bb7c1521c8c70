/*
 * Concrete binding that adds no members of its own and forwards the component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderLevelBindingImpl extends PlainBinding {

  public LayoutBetOrderLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
