/*
 * Concrete PlainBinding subclass that adds nothing of its own and forwards the binding component
 * and root view to its superclass.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailSportteryPlaycode2BindingImpl extends PlainBinding {

  public LayoutBetOrderDetailSportteryPlaycode2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
