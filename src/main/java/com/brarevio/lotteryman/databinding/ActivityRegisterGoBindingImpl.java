/*
 * Concrete PlainBinding subclass whose only job is to pass the binding component and root view to
 * its superclass.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRegisterGoBindingImpl extends PlainBinding {

  public ActivityRegisterGoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
