/*
 * Wraps the given root view in a PlainBinding, adding no fields, no model and no logic.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMsgCodeEditBindingImpl extends PlainBinding {

  public LayoutMsgCodeEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
