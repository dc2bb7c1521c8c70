/*
 * Concrete binding that only forwards the binding component and root view to PlainBinding, adding
 * no fields.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGameFilterBindingImpl extends PlainBinding {

  public ActivityGameFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
