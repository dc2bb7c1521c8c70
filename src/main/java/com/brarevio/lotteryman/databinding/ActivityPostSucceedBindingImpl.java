/*
 * Concrete binding with no members of its own that forwards the component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPostSucceedBindingImpl extends PlainBinding {

  public ActivityPostSucceedBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
