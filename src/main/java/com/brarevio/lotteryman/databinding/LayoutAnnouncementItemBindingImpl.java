/*
 * Concrete PlainBinding subclass that declares no fields and only forwards the binding component
 * and root view.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutAnnouncementItemBindingImpl extends PlainBinding {

  public LayoutAnnouncementItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
