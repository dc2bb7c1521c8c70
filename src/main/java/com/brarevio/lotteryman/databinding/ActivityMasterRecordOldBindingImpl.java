/*
 * Concrete binding with nothing of its own that hands the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMasterRecordOldBindingImpl extends PlainBinding {

  public ActivityMasterRecordOldBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
