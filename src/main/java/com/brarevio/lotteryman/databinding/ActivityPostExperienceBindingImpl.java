/*
 * Adds no fields or behaviour of its own and passes the binding component and root view straight
 * to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPostExperienceBindingImpl extends PlainBinding {

  public ActivityPostExperienceBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
