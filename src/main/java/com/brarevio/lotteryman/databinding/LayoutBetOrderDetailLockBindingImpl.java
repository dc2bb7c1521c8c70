/*
 * Concrete PlainBinding subclass with nothing of its own that forwards the binding component and
 * root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailLockBindingImpl extends PlainBinding {

  public LayoutBetOrderDetailLockBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
