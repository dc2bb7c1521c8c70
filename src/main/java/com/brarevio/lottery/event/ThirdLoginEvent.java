/*
 * Immutable event carrying the third-party login result; receivers must null-check getModel before
 * reading any of its fields.
 */
package com.brarevio.lottery.event;

import com.brarevio.lottery.model.VipcLoginUserModel;

/**
 * 第三方（微信）登录结果，model 为 null 表示失败
 */
public class ThirdLoginEvent {

    private final VipcLoginUserModel model;

    public ThirdLoginEvent(VipcLoginUserModel model) {
        this.model = model;
    }

    public VipcLoginUserModel getModel() {
        return model;
    }
}
