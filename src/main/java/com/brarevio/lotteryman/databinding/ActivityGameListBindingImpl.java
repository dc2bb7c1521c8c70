/*
 * Concrete binding that adds nothing of its own and hands its component and root to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGameListBindingImpl extends PlainBinding {

  public ActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
