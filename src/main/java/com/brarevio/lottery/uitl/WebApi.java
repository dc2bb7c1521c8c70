/*
 * Links a WebView page to native screens. Navigation helpers turn an action string into an intent
 * through Common, start it and finish the host Activity. Share details are held in static fields
 * for a later share. Only the three @JavascriptInterface methods can be called from page script.
 * The context must be an Activity, because several methods cast it.
 */
package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.brarevio.lottery.event.UpdateGameFocusEvent;

import org.greenrobot.eventbus.EventBus;

public class WebApi {

    public interface OnShareStatusListener {
        public void onComplete();
        public void onError();
        public void onCancel();
    }

    public interface OnPayResultListner{
        public void payResult(int payStatus);
    }

    /**
     * Static, so share details set by one page stay for the whole process until clearShareInfos
     * resets them to empty strings.
     */
    public static String titleForShare = "";
    public static String textForShare = "";
    public static String imageUrlForShare = "";
    public static String weburlForShare = "";

    private OnShareStatusListener shareStatusListener;
    private OnPayResultListner payResultListner;
    private Context context;

    public WebApi(Context context){
        this.context = context;
    }

    /**
     * The web screen is finished right after the new page starts, so Back does not return to it. A
     * non-Activity context makes the cast throw, but only after the new page has started.
     */
    public void commonIntoPage(String url){
        Intent in = Common.getIntentByUrl(context,url);
        Common.toActivity(context,in);
        ((Activity) context).finish();
    }

    public void intoBuyHall() {
        commonIntoPage("&action001=buyhall");
    }

    public void intoLogin() {
        commonIntoPage("&action001=login");
    }

    public void intoUsercenter() {
        commonIntoPage("&action001=usercenter");
    }

    public void intoRecharge() {
        commonIntoPage("&action001=recharge");
    }

    public void intoBuy(String gcode) {
        // gcode is appended as given, without encoding; for example "11" yields
        // "&action001=lotteryopen?gcode=11".
        commonIntoPage("&action001=lotteryopen?gcode=" + gcode);
    }

    public void webFinish(){
        ((Activity) context).finish();
    }

    public void setShareInfos(String title, String text, String img, String url){
        titleForShare = title;
        textForShare = text;
        imageUrlForShare = img;
        weburlForShare = url;
    }

    public static void clearShareInfos(){
        titleForShare = "";
        textForShare = "";
        imageUrlForShare = "";
        weburlForShare = "";
    }

    public void shareWechat(String title, String text, String img, String url, String type){
        // A share failure is logged and not passed back to the caller.
        try {
            Common.oneKeyShare(context, title, text, img, url, null);
        } catch (Exception ex) {
            Log.e("iws", "shareWechat e:" + ex);
        }
    }

    public void setOnshareStatusListener(OnShareStatusListener value){
        this.shareStatusListener = value;
    }

    public void setOnPayResultListner(OnPayResultListner value){
        this.payResultListner = value;
    }

    @JavascriptInterface
    public void MatchToggleFocus(){
        EventBus.getDefault().post(new UpdateGameFocusEvent("all"));
    }

    @JavascriptInterface
    public void BecomeAgent(){
        Common.sendBroadcast(context, "update_userinfo");
    }

    @JavascriptInterface
    public void PayResult(int payStatus){
        // The listener is optional: a result that arrives before setOnPayResultListner is called
        // is dropped. WebView calls this method from a background thread, so the listener must not
        // touch views directly.
        if(payResultListner != null){
            payResultListner.payResult(payStatus);
        }
    }

}
