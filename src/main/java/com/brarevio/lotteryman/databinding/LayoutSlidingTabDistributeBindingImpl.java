/*
 * Binds one root through PlainBinding with no variables, so setVariable refuses every id and
 * hasPendingBindings stays false.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSlidingTabDistributeBindingImpl extends PlainBinding {

  public LayoutSlidingTabDistributeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
