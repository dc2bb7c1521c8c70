/*
 * Concrete binding that only forwards the binding component and root view to PlainBinding and
 * declares no fields.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPostDetailsPageBindingImpl extends PlainBinding {

  public ActivityPostDetailsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
