/*
 * Concrete PlainBinding subclass that adds no views or logic and forwards the binding component
 * and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMasterRecordBindingImpl extends PlainBinding {

  public ActivityMasterRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
