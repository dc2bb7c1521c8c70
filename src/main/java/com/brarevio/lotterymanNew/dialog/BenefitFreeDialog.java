/*
 * Shows a dialog with two image buttons, refuse and receive, and passes each tap to an optional
 * listener along with the dialog itself. The dialog never dismisses itself, so closing it is up to
 * the listener. Every tap is also reported to the analytics tracker, whether or not a listener is
 * set.
 */
package com.brarevio.lotterymanNew.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BenefitFreeDialog extends BaseDialog {

    /**
     * Public and may be null. Both click handlers read it at tap time, so it can be set before or
     * after onCreate runs.
     */
    public OnBenefitFreeClickListener onBenefitFreeClickListener;

    public void setOnBenefitFreeClickListener(OnBenefitFreeClickListener onBenefitFreeClickListener) {
        this.onBenefitFreeClickListener = onBenefitFreeClickListener;
    }

    public BenefitFreeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_benefit_free);
        ImageView ivFreeRefuse = findViewById(R.id.iv_free_refuse);
        ImageView ivFreeReceive = findViewById(R.id.iv_free_receive);

        ivFreeRefuse.setOnClickListener(v -> {
            if (onBenefitFreeClickListener != null) {
                onBenefitFreeClickListener.onRefuse(BenefitFreeDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivFreeReceive.setOnClickListener(v -> {
            if (onBenefitFreeClickListener != null) {
                onBenefitFreeClickListener.onReceive(BenefitFreeDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface OnBenefitFreeClickListener {
        void onRefuse(Dialog dialog);

        void onReceive(Dialog dialog);
    }

}
