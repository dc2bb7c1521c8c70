/*
 * Binds one root with no variables through PlainBinding; the root is tagged, and setVariable
 * refuses every id.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTvGameRecordBindingImpl extends PlainBinding {

  public LayoutTvGameRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
