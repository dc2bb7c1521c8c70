/*
 * Updates a news ListView in place after list events. Each method first changes the matching
 * NewsBriefModel entries in the adapter's data. It then walks the row views, reads each row's
 * model from its ViewHolder tag and repaints only the rows for matching items, without a full
 * adapter refresh. Exceptions are swallowed so a refresh failure never reaches the caller; only
 * the reward method logs them.
 */
package com.brarevio.lottery.uitl;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.adapter.NewsAdapter;
import com.brarevio.lottery.adapter.ViewHolder;
import com.brarevio.lottery.model.NewsBriefModel;
import com.dunyuan.vcsport.R;

public class ViewUtil {

    /**
     * Each call is one countdown tick. Every item's forecastseconds drops by one, including rows
     * that are off-screen, so their countdown is still correct when they scroll back into view.
     */
    public static void countPaidArticle(NewsAdapter newsAdapter, ListView lv){
        try {
            for (NewsBriefModel item : newsAdapter.getDataList()) {
                item.forecastseconds--;
            }

            // getCount is the adapter's item count, but getChildAt takes positions among the
            // visible child views, so indices past the visible rows return null and are skipped.
            for (int i = 0; i < lv.getCount(); i++) {
                View childView = lv.getChildAt(i);
                if (childView != null) {
                    Object tag = childView.getTag();
                    if (tag != null && tag instanceof ViewHolder) {
                        ViewHolder viewHolder = (ViewHolder) tag;
                        NewsBriefModel newsInfo = (NewsBriefModel) viewHolder.getValue();

                        // A countdown is shown only for paid, unfinished "11选5" items that start
                        // within the next 3600 seconds; the -1 tick ends it below.
                        if (newsInfo.ispay && !newsInfo.isfinish && newsInfo.forecastseconds >= -1 && newsInfo.forecastseconds <= 3600 && "11选5".equals(newsInfo.gamename)) {
                            TextView textView = (TextView) viewHolder.findViewById(R.id.paidTimeTv);
                            textView.setText(Html.fromHtml("距开场还有 " + StrUtil.getRemainTimeStr(newsInfo.forecastseconds)));

                            //倒计时结束
                            if (newsInfo.forecastseconds == -1) {
                                // The -1 tick is the one right after zero, and it hands the row to
                                // updatePaystatus. The next tick makes the value -2, which fails
                                // the range check above, so this happens only once per item.
                                newsAdapter.updatePaystatus(newsInfo, viewHolder);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Flips isCollection on every entry with this id rather than setting it, so two calls restore
     * the original state. The icon on the visible row is then chosen from the new value.
     */
    public static void doCollectionRecommendFinish4NewsAdapter(NewsAdapter newsAdapter, ListView lv, int articleid) {
        try {
            for (NewsBriefModel newsBrief : newsAdapter.getDataList()) {
                if (articleid == newsBrief.id) {
                    newsBrief.isCollection = !newsBrief.isCollection;
                }
            }

            for (int i = 0; i < lv.getCount(); i++) {
                View childView = lv.getChildAt(i);
                if (childView != null) {
                    Object tag = childView.getTag();
                    if (tag != null && tag instanceof ViewHolder) {
                        ViewHolder viewHolder = (ViewHolder) tag;
                        NewsBriefModel newsInfo = (NewsBriefModel) viewHolder.getValue();

                        if (articleid == newsInfo.id) {
                            ImageView img = (ImageView) viewHolder.findViewById(R.id.collectionIv);
                            img.setImageResource(newsInfo.isCollection ? R.drawable.coin_collection : R.drawable.coin_uncollection);
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Marks matching entries as bought and adds one tip, then refreshes their visible rows through
     * updatePaystatus and broadcasts "update_userinfo". A null payentity throws here; the error is
     * logged and the later steps, including the broadcast, are skipped.
     */
    public static void doRewardSuccess4tPaidArticle(NewsAdapter newsAdapter, ListView lv, int articleid) {
        try {
            for (NewsBriefModel newsBrief : newsAdapter.getDataList()) {
                if (articleid == newsBrief.id) {
                    newsBrief.payentity.IsBuy = true;
                    newsBrief.tipcount++;
                }
            }

            for (int i = 0; i < lv.getCount(); i++) {
                View childView = lv.getChildAt(i);
                if (childView != null) {
                    Object tag = childView.getTag();
                    if (tag != null && tag instanceof ViewHolder) {
                        ViewHolder viewHolder = (ViewHolder) tag;
                        NewsBriefModel newsInfo = (NewsBriefModel) viewHolder.getValue();

                        if (articleid == newsInfo.id) {
                            newsAdapter.updatePaystatus(newsInfo, viewHolder);
                        }
                    }
                }
            }

            if (newsAdapter.getContext() != null) {
                Common.sendBroadcast(newsAdapter.getContext(), "update_userinfo");
            }
        } catch (Exception ex) {
            Log.e("iws", "====" + ex.getMessage());
        }
    }

    /**
     * Only sets the like, never removes it: an entry already marked isgood keeps its count, so
     * repeated calls add at most one. The visible row is repainted either way, with the count text
     * in the fixed color 0xffea5e00.
     */
    public static void doGoodRecommendFinish4NewsAdapter(NewsAdapter newsAdapter, ListView lv, int newsid) {
        try {
            for (NewsBriefModel newsBrief : newsAdapter.getDataList()) {
                if (newsid == newsBrief.id) {
                    if(!newsBrief.isgood) {
                        newsBrief.isgood = true;
                        newsBrief.good ++;
                    }
                }
            }

            for (int i = 0; i < lv.getCount(); i++) {
                View childView = lv.getChildAt(i);
                if (childView != null) {
                    Object tag = childView.getTag();
                    if (tag != null && tag instanceof ViewHolder) {
                        ViewHolder viewHolder = (ViewHolder) tag;
                        NewsBriefModel newsInfo = (NewsBriefModel) viewHolder.getValue();

                        if (newsid == newsInfo.id) {
                            ImageView img = (ImageView) viewHolder.findViewById(R.id.goodImg);
                            img.setImageResource(newsInfo.isgood ? R.drawable.coin_good : R.drawable.coin_ungood);
                            TextView goodTv = (TextView) viewHolder.findViewById(R.id.goodTv);
                            goodTv.setText(newsInfo.good +"");
                            goodTv.setTextColor(0xffea5e00);
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    public static void dialogShowInWindowPosition(Dialog dialog, int gravity)
    {
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the content reach the screen edges; MATCH_PARENT width
        // alone would still leave the window background's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = gravity;
        window.setAttributes(wl);
    }

    /**
     * @param type  0:水平，其他：垂直
     */
    public static View generateLineView(Context context, int type){
        // The thickness comes from the 1px dimension resource. Type 0 gives a full-width
        // horizontal rule; any other value gives a full-height vertical one. The params are
        // LinearLayout's, so the line expects a LinearLayout parent.
        View line = new View(context);
        if(type == 0) {
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.line_height_1px)));
        }else{
            line.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.line_height_1px), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        line.setBackgroundResource(R.color.divline_gray_e6e6e6);
        return line;
    }

}
