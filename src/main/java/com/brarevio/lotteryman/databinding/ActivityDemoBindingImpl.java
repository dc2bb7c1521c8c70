/*
 * Concrete binding with no fields of its own that forwards its component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDemoBindingImpl extends PlainBinding {

  public ActivityDemoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
