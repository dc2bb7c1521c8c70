/*
 * Concrete PlainBinding subclass that adds no views or behaviour and only passes the binding
 * component and root view upward.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderCopyFilterWindowBindingImpl extends PlainBinding {

  public LayoutBetOrderCopyFilterWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
