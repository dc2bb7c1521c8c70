/*
 * Wraps the given root view in a PlainBinding, adding no view fields, no model and no logic.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMasterRecordTextBindingImpl extends PlainBinding {

  public LayoutMasterRecordTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
