/*
 * Concrete binding that declares nothing of its own and passes its component and root to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGameList1BindingImpl extends PlainBinding {

  public ItemGameList1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
