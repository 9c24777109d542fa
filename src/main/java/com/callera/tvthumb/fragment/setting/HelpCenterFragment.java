/*
 * Lets the user tick feedback topics and submit them. onDataReady fetches the topic list from
 * GameService, builds a two-column grid with a HelpCenterFeedbackAdapter, and copies the result
 * into feedBackEntities, the list the adapter shows. The commit button reads the checked state
 * from that same list through getCheckedContents and sends a FeedBackReq. The grid, button and
 * heading are hidden when the fetched list is empty. Analytics events mark opening, leaving and
 * submitting.
 */
package com.callera.tvthumb.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.callera.tvthumb.bean.req.FeedBackReq;
import com.callera.tvthumb.bean.resp.BaseResp;
import com.callera.tvthumb.bean.resp.game.FeedBackEntity;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;

import com.blankj.utilcode.util.ObjectUtils;
import app.net.api.GameService;
import app.setting.HelpCenterFeedbackAdapter;
import app.dialog.Analytics;
import app.dialog.UserSession;
import fragment.LazyFragment;
import app.util.FocusScaleHelper;
import decoration.GridSpacingDecoration;
import api.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 帮助中心
 */
public class HelpCenterFragment extends LazyFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.vGridView)
    public RecyclerView verticalGridView;
    @BindView(R.id.tv_feedback)
    public TextView tvFeedBack;

    /**
     * The adapter shows these same entity objects, so getCheckedContents reads their current
     * isChecked state at commit time. The list stays empty until the first successful fetch.
     */
    public List<FeedBackEntity> feedBackEntities = new ArrayList<>();

    @Override
    public void initView(View root) {
        FocusScaleHelper.createFocusHelper(ivBack, btnCommit);
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_01);
    }

    @Override
    public void onDataReady(Bundle savedInstanceState) {
        // The grid gets its layout manager and adapter only inside onSuccess, so it stays blank
        // until the list arrives.
        GameService.getInstance().getFeedBackList().compose(SchedulerTransformers.ioToMain()).subscribe(new RxObserver<List<FeedBackEntity>>(activity, false) {
            @SuppressLint("RestrictedApi")
            @Override
            public void onSuccess(List<FeedBackEntity> feedBackEntities) {

                BaseQuickAdapter<FeedBackEntity, BaseViewHolder> adapter = new HelpCenterFeedbackAdapter(this, R.layout.item_feed_back);
                verticalGridView.setLayoutManager(new GridLayoutManager(activity, 2));
                // Both spacing values are 16 dp, converted to pixels for the current screen by
                // AutoSizeUtils.
                verticalGridView.addItemDecoration(GridSpacingDecoration.create(1, AutoSizeUtils.dp2px(activity, 16.0F), AutoSizeUtils.dp2px(activity, 16.0F)));
                verticalGridView.setNestedScrollingEnabled(false);
                verticalGridView.setHasFixedSize(true);
                verticalGridView.setAdapter(adapter);

                // clear plus addAll keeps the single list object that the adapter and
                // getCheckedContents share, and a repeated fetch replaces its contents rather than
                // appending to them.
                HelpCenterFragment.this.feedBackEntities.clear();
                HelpCenterFragment.this.feedBackEntities.addAll(feedBackEntities);
                adapter.setNewData(HelpCenterFragment.this.feedBackEntities);
                // With no topics nothing can be checked, so the commit button and heading are
                // hidden along with the grid.
                if (ObjectUtils.isEmpty(HelpCenterFragment.this.feedBackEntities)) {
                    verticalGridView.setVisibility(View.GONE);
                    btnCommit.setVisibility(View.GONE);
                    tvFeedBack.setVisibility(View.GONE);
                } else {
                    verticalGridView.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.VISIBLE);
                    tvFeedBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setListeners(View root) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The leave event is reported once, when the fragment is destroyed.
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_02);
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        if(isStatusBarOpen()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_commit:
                FeedBackReq req = new FeedBackReq();
                req.setReportType(2);
                ThumbUserInfo userInfo = UserSession.getUserInfo();
                req.setReportUser(String.valueOf(userInfo.getId()));
                // Falls back to the literal "暂无" ("none") when the user has no phone on record, so
                // this field is never sent empty.
                req.setReportPhone(ObjectUtils.isNotEmpty(userInfo.getPhone()) ? userInfo.getPhone() : "暂无");
                List<FeedBackReq.Content> contents = getCheckedContents();
                req.setReportContents(contents);
                // No request is sent when nothing is ticked; a toast asks the user to pick a topic
                // instead.
                if (ObjectUtils.isNotEmpty(contents)) {
                    GameService.getInstance().submitFeedBack(req).compose(SchedulerTransformers.ioToMain()).subscribe(new RxObserver<BaseResp<Object>>(activity, true) {
                        @Override
                        public void onSuccess(BaseResp<Object> objectBaseResp) {
                            // A delivered response can still report failure, and then the server's
                            // own message is shown.
                            if (objectBaseResp.isSuccess()) {
                                ToastUtils.showShort("提交成功，感谢您的反馈！");
                            } else {
                                ToastUtils.showShort(objectBaseResp.getMsg());
                            }
                        }
                    });
                    // Both events are reported as soon as the request is sent, whatever its
                    // outcome.
                    Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_03);
                    Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_04);
                } else {
                    ToastUtils.showShort("请选择反馈的问题");
                }
                break;
        }
    }

    /**
     * Walks feedBackEntities in display order and wraps the content_id of each checked entity. It
     * returns an empty list, never null, when nothing is checked or nothing has loaded. For
     * example, three entities with only the second checked yield one Content carrying that
     * entity's id.
     */
    public final List<FeedBackReq.Content> getCheckedContents() {
        List<FeedBackReq.Content> checkedEntities = new ArrayList<>();
        for (FeedBackEntity entity : feedBackEntities) {
            if (entity.isChecked()) {
                checkedEntities.add(new FeedBackReq.Content(entity.getContent_id()));
            }
        }
        return checkedEntities;
    }
}
