/*
 * Concrete PlainBinding subclass that declares nothing of its own and passes the binding component
 * and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutCbTvAgreementBindingImpl extends PlainBinding {

  public LayoutCbTvAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
