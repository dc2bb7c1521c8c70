/*
 * Concrete PlainBinding subclass with no views or behaviour of its own that only forwards the
 * binding component and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class Layout11xuan5CheckBoxGroupBindingImpl extends PlainBinding {

  public Layout11xuan5CheckBoxGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
