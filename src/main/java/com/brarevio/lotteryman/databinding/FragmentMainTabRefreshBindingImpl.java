/*
 * Concrete PlainBinding subclass that declares no fields and forwards the binding component and
 * root view upward.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMainTabRefreshBindingImpl extends PlainBinding {

  public FragmentMainTabRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
