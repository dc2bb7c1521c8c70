/*
 * Concrete subclass of PlainBinding with no fields of its own; it only forwards the binding
 * component and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBetOrderCopyDetailBindingImpl extends PlainBinding {

  public ActivityBetOrderCopyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
