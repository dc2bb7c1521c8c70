/*
 * Declares the four view references that a binding typed on DiscountPackageModel works with,
 * leaving both the lookup of the views and the filling of them from the model to a subclass.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.DiscountPackageModel;

public abstract class LayoutMainDiscountPackageBinding extends ModelBinding<DiscountPackageModel> {

  public final ImageView ivLeft;
  public final TextView nicknameTv;
  public final TextView tvTitle;
  public final TextView tvRemark;

  /**
   * Protected, so only a subclass supplies the views; each is stored as given, with no null check,
   * and cannot be reassigned afterwards.
   */
  protected LayoutMainDiscountPackageBinding(DataBindingComponent bindingComponent, View root, ImageView ivLeft, TextView nicknameTv,
      TextView tvTitle, TextView tvRemark) {
    super(bindingComponent, root);
    this.ivLeft = ivLeft;
    this.nicknameTv = nicknameTv;
    this.tvTitle = tvTitle;
    this.tvRemark = tvRemark;
  }
}
