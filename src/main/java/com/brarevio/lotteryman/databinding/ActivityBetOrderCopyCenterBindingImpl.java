/*
 * Concrete binding that adds nothing of its own and passes the component and root view straight to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBetOrderCopyCenterBindingImpl extends PlainBinding {

  public ActivityBetOrderCopyCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
