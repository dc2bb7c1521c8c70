/*
 * Concrete PlainBinding subclass with no members of its own that forwards the binding component
 * and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentExpertMyFocusListBindingImpl extends PlainBinding {

  public FragmentExpertMyFocusListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
