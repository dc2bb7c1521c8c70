/*
 * Shows a recharge prompt with three parts: a gift bag that passes taps to an optional listener, a
 * cancel button that dismisses the dialog, and a gift bag head that pulses between 95% and full
 * size. The pulse is built once in onCreate and kept in the animatorSet field. onStart restarts it
 * if needed and onStop cancels it, so onCreate must run before either of them. Every tap is also
 * reported to the analytics tracker.
 */
package com.brarevio.lotterymanNew.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuidedRechargeDialog extends BaseDialog {

    public OnGuidedRechargeClickListener onGuidedRechargeClickListener;
    /**
     * Assigned only in onCreate. onStart and onStop use it without a null check.
     */
    private AnimatorSet animatorSet;

    public GuidedRechargeDialog(Context context) {
        super(context);
    }

    public void setOnGuidedRechargeClickListener(OnGuidedRechargeClickListener onGuidedRechargeClickListener) {
        this.onGuidedRechargeClickListener = onGuidedRechargeClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guided_recharge);

        ImageView ivGiftBag = findViewById(R.id.iv_gift_bag);
        ImageView ivGiftBagHead = findViewById(R.id.iv_gift_bag_head);
        ImageView ivCancel = findViewById(R.id.iv_cancel);

        // Unlike cancel, tapping the gift bag does not dismiss the dialog. The listener receives
        // the dialog and decides whether to close it.
        ivGiftBag.setOnClickListener(v -> {
            if (onGuidedRechargeClickListener != null) {
                onGuidedRechargeClickListener.onReceive(GuidedRechargeDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Endless pulsing of the gift bag head
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivGiftBagHead, "scaleX", 0.95f, 1f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE and infinite repeats, each cycle runs 0.95 to 1 and back to 0.95 instead of
        // snapping back to 0.95.
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivGiftBagHead, "scaleY", 0.95f, 1f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);


        animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides each child's duration, so each half of the
        // pulse takes 400 ms.
        animatorSet.setDuration(400);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    /** The endless pulse runs only while the dialog is shown. */
    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the set is already running from onCreate, and this check keeps it from
        // being restarted. After onStop has cancelled it, the set starts again here.
        if (!animatorSet.isStarted()) animatorSet.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the infinite repeats, which would otherwise keep animating the view
        // after it is hidden.
        animatorSet.cancel();
    }

    public interface OnGuidedRechargeClickListener {
        void onReceive(Dialog dialog);
    }

}
