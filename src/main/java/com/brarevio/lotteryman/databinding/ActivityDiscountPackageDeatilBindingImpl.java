/*
 * Concrete PlainBinding subclass that declares nothing of its own and only passes the binding
 * component and root view upward.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDiscountPackageDeatilBindingImpl extends PlainBinding {

  public ActivityDiscountPackageDeatilBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
