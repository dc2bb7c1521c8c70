/*
 * Concrete binding that adds nothing of its own and hands the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityReleaseEditBindingImpl extends PlainBinding {

  public ActivityReleaseEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
