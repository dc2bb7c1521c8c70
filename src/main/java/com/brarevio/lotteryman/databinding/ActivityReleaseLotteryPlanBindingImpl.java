/*
 * Concrete binding with no fields or logic of its own that forwards the component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityReleaseLotteryPlanBindingImpl extends PlainBinding {

  public ActivityReleaseLotteryPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
