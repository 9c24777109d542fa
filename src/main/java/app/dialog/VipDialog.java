/*
 * Builds the app's dialogs. Almost every one is an AnyLayer DialogLayer; buildTipsDialog alone
 * uses a plain AlertDialog. Each static method sets up a dimmed layer, its gravity, whether back
 * or outside taps may close it, and its layout. It fills views in bindData and routes button
 * clicks to the optional VipDialogListener through onConfirm, onCancel or onNeutral. The login,
 * phone-binding and account-deletion dialogs chain Rx network calls from UserService and
 * GameService, and they show or dismiss according to those results. The class keeps no state of
 * its own but reads AppDataCache, UserSession and SharedPreferences. buildTipsDialog and
 * buildGameQueueDialog return an unshown dialog, while buildExitGameDialog returns a layer it has
 * already shown.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.callera.tvthumb.activity.H5Activity;
import com.callera.tvthumb.activity.SimpleWebViewActivity;
import com.callera.tvthumb.bean.GameBannerInfo;
import com.callera.tvthumb.bean.resp.game.AppVersionInfo;
import com.callera.tvthumb.bean.resp.game.GameEntity;
import com.callera.tvthumb.bean.resp.game.UserVipInfo;
import com.callera.tvthumb.bean.resp.user.AccessTokenResp;
import com.callera.tvthumb.bean.resp.user.SMSCode;
import com.callera.tvthumb.bean.resp.user.ThumbUserInfo;
import com.callera.tvthumb.bean.resp.user.VerifyResult;
import com.callera.tvthumb.widgets.FocusXBanner;
import com.callera.tvthumb.widgets.banner.XXBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.domoko.thumb.R;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.view.focus.FocusRecyclerView;
import com.selnovel.library.view.SendVerifyCodeView;

import app.net.api.GameService;
import app.net.api.UserService;
import ui.callback.ControlListener;
import decoration.LinearSpacingDecoration;
import api.SchedulerTransformers;
import baselib.util.DateUtil;
import app.util.FocusScaleHelper;
import app.util.RecyclerViewHelper;
import app.util.TextHelper;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * 应用中使用的各类弹窗
 */
public class VipDialog {

    /**
     * 确认，取消弹窗
     */
    public static void showOkCancelDialog(FragmentActivity activity, String content, String btnLeftContent, String btnRightContent, VipDialogListener<Void> listener) {
        // Neither an outside tap nor the back key closes this dialog, so the two buttons are the
        // only way out. Each button both dismisses the layer and reaches the listener when one is
        // given.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.cancelableOnTouchOutside(false);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.contentView(R.layout.dialog_ok_cancle_select);
        layer.bindData(holder -> {
            ((TextView) holder.getView(R.id.tv_content)).setText(content);
            ((TextView) holder.getView(R.id.btn_left)).setText(btnLeftContent);
            ((TextView) holder.getView(R.id.btn_right)).setText(btnRightContent);
            // Both buttons are registered with FocusScaleHelper before the right button takes
            // initial focus, so pressing OK on a remote at once confirms.
            FocusScaleHelper.createFocusHelper(holder.getView(R.id.btn_left), holder.getView(R.id.btn_right));
            holder.getView(R.id.btn_right).requestFocus();
        });
        // The left button maps to onCancel and the right to onConfirm. Both pass null as data
        // because the listener is typed Void, and a null listener still lets either button close
        // the dialog.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onCancel(null, holder);
            }
        }, R.id.btn_left);
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_right);
        layer.show();
    }

    /**
     * 创建标准的只有一个按钮的消息提示弹窗
     */
    public static void showOkMessageDialog(FragmentActivity activity, String title, String content, String btnContent, VipDialogListener<Void> listener) {
        // Uses the same non-cancelable frame as the ok/cancel dialog but with a single button, so
        // confirm is the only exit. The title, content and button text come straight from the
        // arguments.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.cancelableOnTouchOutside(false);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.contentView(R.layout.dialog_ok_message_tips);
        layer.bindData(holder -> {
            ((TextView) holder.getView(R.id.tv_title)).setText(title);
            ((TextView) holder.getView(R.id.tv_content)).setText(content);
            ((TextView) holder.getView(R.id.btn_confirm)).setText(btnContent);
            FocusScaleHelper.createFocusHelper(holder.getView(R.id.btn_confirm));
            holder.getView(R.id.btn_confirm).requestFocus();
        });
        // onConfirm receives null data and the layer; with a null listener the click only
        // dismisses.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_confirm);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 修改密码弹框
     */
    public static void showModifyPasswordDialog(FragmentActivity activity, VipDialogListener<String> listener) {
        // No cancelability flags are set here, so outside taps and the back key follow the
        // DialogLayer defaults.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_modify_password);
        // The title, hint and button labels are fixed strings in code rather than arguments.
        dialogLayer.bindData(holder -> {
            ((TextView) holder.getView(R.id.tv_title)).setText("修改密码");
            ((TextView) holder.getView(R.id.tv_tips)).setText("请输入当前密码");
            ((Button) holder.getView(R.id.btn_confirm)).setText("下一步");
        });
        // The reset-password link closes this dialog and opens the reset tips through
        // showResetPasswordTips, without telling the listener.
        dialogLayer.onClickToDismiss((holder, view) -> {
            showResetPasswordTips(activity);
        }, R.id.tv_rest_password);
        // Confirm is bound with onClick, not onClickToDismiss, so the dialog stays up after the
        // click. Closing it and reporting to the caller's listener are left to
        // ChangePasswordListener, which holds that listener.
        dialogLayer.onClick(new ChangePasswordListener(listener), R.id.btn_confirm);

        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 分享弹窗
     */
    public static void showShareDialog(FragmentActivity activity) {
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_share);
        // Only the close icon is bound to dismiss here.
        dialogLayer.onClickToDismiss(R.id.iv_close);
        dialogLayer.show();
        // The analytics event is reported once per call, right after show(), whatever the user
        // then does in the dialog.
        Analytics.reportEventType(Analytics.EventType.TYPE_SETTING_10);
    }

    // -------------------------------------------------------------------------

    /**
     * 退出应用弹窗
     */
    public static void showExitAppDialog(FragmentActivity activity, VipDialogListener<Object> listener) {
        // Back and outside taps are both disabled, so this dialog closes only through confirm,
        // cancel, the close icon or a game pick in the strip.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_exit_app);
        layer.bindData(holder -> {
            FocusRecyclerView recyclerView = (FocusRecyclerView) holder.getView(R.id.recyclerView);
            // The horizontal strip is filled at bind time from AppDataCache.getCategory2Games(),
            // so it shows whatever the cache holds when the dialog is built.
            BaseQuickAdapter adapter = new GamePosterAdapter2(R.layout.item_exit_app_dialog, activity);
            recyclerView.setOnFocusArriveBorderListener(new ConfirmPopupFocusListener(holder));
            adapter.setNewData(AppDataCache.getCategory2Games());
            // The list is set up as a horizontal, non-reversed linear layout. The decoration adds
            // 15 dp, converted to pixels for this activity, as spacing between items.
            RecyclerViewHelper.setupLinearLayoutWithOrientation(activity, recyclerView, LinearLayout.HORIZONTAL, false, adapter);
            RecyclerViewHelper.addDecoration(recyclerView, new LinearSpacingDecoration(0, AutoSizeUtils.dp2px(activity, 15),
                    0));
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                GameEntity gameEntity = (GameEntity) adapter1.getItem(position);
                // The picked game launches before holder.dismiss(). No listener method is called
                // for this click.
                GameLauncher.launchGame(activity, gameEntity);
                holder.dismiss();
            });
            // An empty adapter hides the whole strip. For example, zero cached games gives GONE,
            // and the buttons still work as usual.
            recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

            FocusScaleHelper.createFocusHelper(holder.getView(R.id.btn_confirm), holder.getView(R.id.iv_close),
                    holder.getView(R.id.btn_cancel));
            // Confirm, the close icon and cancel are registered with the focus helper, and confirm
            // takes initial focus.
            holder.getView(R.id.btn_confirm).requestFocus();
        });
        // The close icon is grouped with confirm, so closing through it reports onConfirm, not
        // onCancel. Only the cancel button reports onCancel.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_confirm, R.id.iv_close);
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onCancel(null, holder);
            }
        }, R.id.btn_cancel);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 消息提醒弹窗
     */
    public static void showNotifyMessageDialog(FragmentActivity activity, VipDialogListener<Void> listener) {
        // Neither back nor outside taps close this dialog, so one of its two buttons must be
        // pressed.
        DialogLayer dialogLayer = AnyLayer
                .dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_notify_message);
        // LogExportCallback is attached as the show listener, so it runs when the layer is shown,
        // independent of which button is later pressed.
        layer.onShowListener(new LogExportCallback());
        // One handler serves both buttons and branches on the clicked view id. Both ids dismiss
        // the layer, and a null listener makes either click a plain close.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                if (view.getId() == R.id.btn_cancel) {
                    listener.onCancel(null, holder);
                } else if (view.getId() == R.id.btn_confirm) {
                    listener.onConfirm(null, holder);
                }
            }
        }, R.id.btn_cancel, R.id.btn_confirm);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 开通会员的弹框
     */
    public static void showOpenVipDialog(FragmentActivity activity, VipDialogListener<Void> listener) {
        // No cancelability flags are set, so back and outside taps follow the DialogLayer
        // defaults.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_open_vip);
        // The caller's listener is given only to VipButtonCallback, which watches visibility
        // changes; this method itself never calls the listener.
        dialogLayer.onVisibleChangeListener(new VipButtonCallback(listener));
        // This is bound with onClick rather than onClickToDismiss so the payment page can open and
        // the tag can be set before the explicit dismiss below.
        dialogLayer.onClick((holder, view) -> {
            H5Activity.openUrl(activity, "https://portal.example/pay#/?scenes=0&form=dmg");
            // The tag is set on holder.getChild() before holder.dismiss() is called, so anything
            // that reads it during that call already sees "click_open_vip".
            holder.getChild().setTag("click_open_vip");
            holder.dismiss();
        }, R.id.btn_open_vip);

        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 设置密码弹框
     */
    public static void showSetPasswordDialog(FragmentActivity activity, VipDialogListener<String> listener) {
        // As in the modify-password dialog, confirm does not auto-dismiss. ConfirmPasswordListener
        // receives the caller's listener and decides what the click does.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_set_password);
        dialogLayer.onClick(new ConfirmPasswordListener(listener), R.id.btn_confirm);
        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 简单的提示弹窗，点击“知道了”时若日志开关打开则导出日志
     */
    public static AlertDialog buildTipsDialog(FragmentActivity activity, String title, String msg) {
        // The dialog is created but not shown; the caller must call show() on the returned
        // AlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        // The positive button also closes the dialog. Logs are exported only when LogUtils is set
        // to write logs to file; otherwise the button just closes.
        builder.setPositiveButton("知道了", (dialog, which) -> {
            if (LogUtils.getConfig().isLog2FileSwitch()) {
                LogExporter.exportLogs(activity);
            }
        });
        AlertDialog dialog = builder.create();
        return dialog;
    }


    // -------------------------------------------------------------------------

    /**
     * 显示删除帐号弹框
     */
    public static void showDeleteAccountDialog(FragmentActivity activity, VipDialogListener<Boolean> listener) {
        // UserSession.getUserInfo() must return non-null because getPhone() is called on it
        // directly. An empty or null phone stops here with a toast before any request is sent.
        String phoneNum = UserSession.getUserInfo().getPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("未获取到手机号！");
            return;
        }

        // An SMS code is requested first, with io to main scheduling. The dialog is built only
        // inside onSuccess and only when smsCode.isSuccess(), so a failed send shows no dialog
        // from this method.
        UserService.getInstance().getSmsCode(phoneNum, 303, null)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new RxObserver<SMSCode>(activity, true) {
                    @Override
                    public void onSuccess(SMSCode smsCode) {
                        if (smsCode.isSuccess()) {
                            DialogLayer dialogLayer = AnyLayer.dialog(activity);
                            dialogLayer.backgroundDimDefault();
                            dialogLayer.gravity(Gravity.CENTER);
                            dialogLayer.contentView(R.layout.dialog_delete_account);
                            dialogLayer.bindData(holder -> {
                                ((TextView) holder.getView(R.id.tv_phone)).setText(MessageFormat.format("验证码已发送至{0}", TextHelper.maskString(phoneNum, 3, 7)));
                                EditText editText = (EditText) holder.getView(R.id.edit_code);
                                // Inside this lambda, this is the enclosing anonymous RxObserver,
                                // because lambdas do not bind their own this. The watcher gets
                                // that observer along with the holder, phone, activity and
                                // listener, so verification is driven by typing rather than by a
                                // button.
                                editText.addTextChangedListener(new CodeAutoVerifyWatcher(this, holder, phoneNum, activity, listener));
                                FocusScaleHelper.createFocusHelper(holder.getView(R.id.edit_code));
                                // The code field takes focus at once so the user can type without
                                // moving focus first.
                                holder.getView(R.id.edit_code).requestFocus();
                            });

                            dialogLayer.show();
                        }
                    }
                });
    }

    // -------------------------------------------------------------------------

    /**
     * 入口类型的广告弹窗
     */
    public static void showEnterAppDialog(FragmentActivity activity, VipDialogListener<Object> listener) {
        {
            // Two checks come first: no category-1 games means nothing to show, and a timestamp
            // from today skips the dialog.
            if (ObjectUtils.isEmpty(AppDataCache.getCategory1Games())) {
                LogUtils.d("没有数据不显示弹窗");
                return;
            }
            // The stored time defaults to 0L when the key is absent. That value never falls inside
            // today's range, so a first run always passes the check below.
            long todaySpecificTime = SPStaticUtils.getLong("home_adv_last_show_time", 0L);

            // Both bounds are strict. With today's range running from S to E, a stored value
            // strictly between them returns early. A value equal to S or E, or one from an earlier
            // day, lets the dialog show.
            if (todaySpecificTime > DateUtil.todayStart().getTime() && todaySpecificTime < DateUtil.todayEnd().getTime()) {
                LogUtils.d("今天已经显示过了，不再继续显示");
                return;
            }
        }
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        // The back key can close this dialog but outside taps cannot; the close icon also
        // dismisses it.
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(true);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_enter_app);
        // HomeAdListener watches visibility changes. The caller's listener is never invoked by
        // this method.
        layer.onVisibleChangeListener(new HomeAdListener());
        layer.bindData(holder -> {
            XXBanner banner = (XXBanner) holder.getView(R.id.xbanner);
            // Each cached game is wrapped in a GameBannerInfo so the bind and click callbacks can
            // cast the model back and reach its GameEntity.
            List<GameBannerInfo> models = new ArrayList<>();
            for (GameEntity gameEntity : AppDataCache.getCategory1Games()) {
                models.add(new GameBannerInfo(gameEntity));
            }
            banner.setData(R.layout.item_enter_app_xbanner_img, models);
            banner.setBindListener(((banner1, model, bindView, pos) -> {
                String url = ((GameBannerInfo) model).getGameEntity().getTp_hot_active_img();
                ImageView iv_img = bindView.findViewById(R.id.iv_img);
                // Loads the game's hot-active image through ImageUrls.buildImageUrl, decoded at
                // 549 by 309 dp converted to pixels, with placeholder and error drawables.
                Glide
                        .with(iv_img)
                        .load(ImageUrls.buildImageUrl(url))
                        .override(AutoSizeUtils.dp2px(iv_img.getContext(), 549), AutoSizeUtils.dp2px(iv_img.getContext(),
                                309))
                        .placeholder(R.drawable.image_load_placeholder)
                        .error(R.drawable.image_load_error)
                        .into(iv_img);
            }));
            banner.setOnItemClickListener(((banner1, model, bindView, pos) -> {
                // The game launches before holder.dismiss(). The listener is not called on this
                // path.
                GameLauncher.launchGame(activity, ((GameBannerInfo) model).getGameEntity());
                holder.dismiss();
            }));
            banner.setIsClipChildrenMode(true);
            // Up to five pages on each side of the current one stay attached, so neighbouring
            // pages exist to be drawn beside it.
            banner.getViewPager().setOffscreenPageLimit(5);
            banner.getViewPager().setPageTransformer(false, new ScalePageTransformer());
            // The negative margin pulls pages together. For example, if 300 dp converts to 600 px,
            // the margin is -600, so neighbours overlap the centre page and stay visible at its
            // sides in clip-children mode.
            int marginPixels = AutoSizeUtils.dp2px(activity, 300) * -1;
            LogUtils.dTag("Dev", "marginPixels~~" + marginPixels);
            banner.getViewPager().setPageMargin(marginPixels);

            // Autoplay is enabled only for two or more models. startAutoPlay is called either way.
            banner.setAutoPlayAble(models.size() > 1);
            banner.startAutoPlay();
            // The cast requires the xbanner view to be a FocusXBanner. Focus is kept inside the
            // banner, and the up key is pointed at the close icon.
            FocusXBanner focusXBanner = (FocusXBanner) banner;
            focusXBanner.setFocusCanOut(false);
            ((FocusXBanner) banner).setNextFocusUpId(R.id.iv_close);

            // A zero-delay post defers requestFocus until the current message has finished, which
            // lets binding complete before focus is requested.
            banner.postDelayed(banner::requestFocus, 0);
        });

        layer.onClickToDismiss(R.id.iv_close);

        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 绑定手机号弹窗
     */
    public static void showBindMobileDialog(FragmentActivity activity, VipDialogListener<String> listener) {
        // No cancelability flags are set, so back and outside taps follow the DialogLayer
        // defaults.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_bind_mobile_phone);
        dialogLayer.bindData(holder -> {
            SendVerifyCodeView tv_send_code = (SendVerifyCodeView) holder.getView(R.id.tv_send_code);
            // The send-code view gets a PhoneVerifyCodeSender built with the holder, the activity
            // and the view itself.
            tv_send_code.setOnSendCodeClickListener(new PhoneVerifyCodeSender(holder, activity, tv_send_code));
        });
        dialogLayer.onShowListener(new PhoneInputFocusInit());
        // Confirm uses onClick, so a failed check keeps the dialog open. The phone is checked
        // before the code, so with both fields empty only the phone toast appears.
        dialogLayer.onClick((holder, view) -> {
            if (view.getId() == R.id.btn_confirm) {
                String phone = TextHelper.getTrimmedText((EditText) holder.getView(R.id.edit_phone));
                if (ObjectUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String verifyCode = TextHelper.getTrimmedText((EditText) holder.getView(R.id.edit_code));
                if (ObjectUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Binding runs on io and delivers on main. On success the user info is fetched
                // again, and only the completion of that inner stream closes the dialog; a failed
                // bind leaves it open.
                UserService.getInstance().bindPhone(phone, verifyCode)
                        .compose(SchedulerTransformers.ioToMain())
                        .subscribe(new RxObserver<AccessTokenResp>(activity, true) {
                            @Override
                            public void onSuccess(AccessTokenResp resp) {
                                UserService.getInstance()
                                        .getThumbUserInfo()
                                        .compose(SchedulerTransformers.ioToMain())
                                        .subscribe(new RxObserver<ThumbUserInfo>(activity, false) {
                                            @Override
                                            public void onComplete() {
                                                // holder.dismiss() runs in onComplete, after
                                                // onSuccess has passed "success" to the listener.
                                                // Under the Observer contract, onComplete does not
                                                // follow an error, so a failed fetch skips this.
                                                super.onComplete();
                                                holder.dismiss();
                                            }

                                            @Override
                                            public void onSuccess(ThumbUserInfo userInfo) {
                                                LogUtils.dTag(
                                                        "CL", "更新用户信息成功。userInfo:" + GsonUtils.toJson(userInfo));
                                                // The listener is optional, and holder.dismiss()
                                                // still runs without it.
                                                if (listener != null) {
                                                    listener.onNeutral("success", holder);
                                                }
                                            }
                                        });
                            }
                        });
            }
        }, R.id.btn_confirm);
        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 重置密码提示
     */
    public static void showResetPasswordTips(FragmentActivity activity) {
        // Flag 0 passed to HtmlCompat.fromHtml is the legacy HTML mode, so the HTML string
        // resource is shown as styled text. No listener is passed.
        showSimpleTipsDialog(activity, "找回密码", HtmlCompat.fromHtml(activity.getString(R.string.reset_password_tips), 0),
                "知道了", null);
    }

    // -------------------------------------------------------------------------

    /**
     * 显示登录弹框
     */
    public static void showLoginDialog(Activity activity, boolean cancelable, VipDialogListener<String> listener) {
        // This takes a plain Activity rather than a FragmentActivity, so any Activity can call it.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        // The same cancelable flag is passed to both cancelableOnTouchOutside and
        // cancelableOnClickKeyBack.
        dialogLayer.cancelableOnTouchOutside(cancelable);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(cancelable);
        layer.gravity(Gravity.CENTER);
        layer.contentView(R.layout.dialog_login);
        layer.bindData(holder -> {
            SendVerifyCodeView tv_send_code = (SendVerifyCodeView) holder.getView(R.id.tv_send_code);
            // The send-code view gets an SmsCodeSender built with the holder, the activity and the
            // view itself.
            tv_send_code.setOnSendCodeClickListener(new SmsCodeSender(holder, activity, tv_send_code));
            TextView btn_agreement = (TextView) holder.getView(R.id.btn_agreement);
            // The agreement line is built from three plain pieces and two titles. Each title gets
            // a click span in the same blue, with no underline, that opens its page in
            // SimpleWebViewActivity.
            SpanUtils.with(btn_agreement)
                    .append("点击表示您已同意").append("《用户协议》").setClickSpan(Color.parseColor("#179BD5"), false,
                    v -> SimpleWebViewActivity.openWebPage(activity, "大拇哥乐园会员服务协议",
                            "https://portal.example/app/vip/rules")).append("和").append("《隐私政策》").setClickSpan(Color.parseColor("#179BD5"), false,
                    v -> SimpleWebViewActivity.openWebPage(activity, "大拇哥乐园用户隐私政策",
                            "https://portal.example/support/app/ua")).create();
        });
        layer.onShowListener(new CodeInputFocusListener());
        // Checks run in the order phone, code, agreement checkbox. The first failure shows a toast
        // and returns, and the dialog stays open because onClick does not dismiss.
        layer.onClick((holder, view) -> {
            if (view.getId() == R.id.btn_confirm) {
                String phone = TextHelper.getTrimmedText((EditText) holder.getView(R.id.edit_phone));
                if (ObjectUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String verifyCode = TextHelper.getTrimmedText((EditText) holder.getView(R.id.edit_code));
                if (ObjectUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // The checkbox is read only through Checkable, so any Checkable widget with that
                // id works.
                if (!((Checkable) holder.getView(R.id.checkbox)).isChecked()) {
                    ToastUtils.showShort("请阅读《用户协议》和《隐私政策》并同意后继续！");
                    return;
                }
                // concatArray subscribes to the four sources one after another: code verification,
                // then login, then user info, then VIP info. An error in any source stops the
                // rest, so onComplete is never reached. Each call is wrapped in just(...).flatMap
                // so the service method runs only when the concat reaches that source, not while
                // the array is built.
                Observable.concatArray(Observable.just("delay")
                                .flatMap(s -> UserService.getInstance().verifySmsCode(verifyCode, phone,
                                        302, null)),
                        Observable.just("delay")
                                .flatMap(s -> UserService.getInstance().loginWithSmsCode(phone, verifyCode)),
                        Observable.just("delay")
                                .flatMap(s -> UserService.getInstance().getThumbUserInfo()),
                        Observable.just("delay")
                                .flatMap(s -> GameService.getInstance().getUserVipInfo()))
                        .compose(SchedulerTransformers.ioToMain())
                        .subscribe(new RxObserver<Object>(activity, true, true, "登录中,请稍后...", false) {
                            @Override
                            public void onSuccess(Object obj) {
                                // The four result types are told apart with instanceof and only
                                // logged; nothing here changes state.
                                if (obj instanceof VerifyResult) {
                                    LogUtils.dTag("Dev", "验证码校验成功！");
                                } else if (obj instanceof AccessTokenResp) {
                                    LogUtils.dTag("Dev", "短信验证码登录成功！");
                                } else if (obj instanceof ThumbUserInfo) {
                                    LogUtils.dTag("Dev", "获取用户信息成功！");
                                } else if (obj instanceof UserVipInfo) {
                                    LogUtils.dTag("Dev", "获取用户VIP信息成功！");
                                }
                            }

                            // The listener and holder.dismiss() run only in onComplete, never in
                            // onSuccess. The listener receives "登录成功" before holder.dismiss() is
                            // called.
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                if (listener != null) {
                                    listener.onNeutral("登录成功", holder);
                                }
                                holder.dismiss();
                            }
                        });
            }
        }, R.id.btn_confirm);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 显示简单提示的弹框
     */
    public static void showSimpleTipsDialog(FragmentActivity activity, CharSequence title, CharSequence content,
                                            CharSequence btnContent, VipDialogListener<Void> listener) {
        // Only btnOk dismisses this dialog. FocusOkHandler runs when the layer is shown, and back
        // and outside taps follow the DialogLayer defaults.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_simple_tips);
        dialogLayer.bindData(holder -> {
            ((TextView) holder.getView(R.id.tv_title)).setText(title);
            ((TextView) holder.getView(R.id.tv_content)).setText(content);
            ((TextView) holder.getView(R.id.btnOk)).setText(btnContent);
        });
        dialogLayer.onShowListener(new FocusOkHandler());
        dialogLayer.onClickToDismiss(R.id.btnOk);
        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 显示专辑设置
     */
    public static void showAlbumSettingDialog(FragmentActivity activity, Boolean isEnabled, boolean is_480p,
                                              ControlListener directionListener) {
        // The layer sits at the right edge, and outside taps close it.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.RIGHT);
        dialogLayer.cancelableOnTouchOutside(true);
        dialogLayer.contentView(R.layout.dialog_album_setting);
        dialogLayer.bindData(holder -> {
            // isEnabled is a Boolean passed to setSelected(boolean), so it is unboxed and must not
            // be null.
            holder.getView(R.id.item_collect).setSelected(isEnabled);
            // Exactly one quality item starts selected: high when is_480p is true, standard
            // otherwise.
            holder.getView(R.id.item_quality_stand).setSelected(!is_480p);
            holder.getView(R.id.item_quality_high).setSelected(is_480p);
            ((SeekBar) holder.getView(R.id.seekBar)).setOnSeekBarChangeListener(new ProgressSeekListener(directionListener));
        });
        dialogLayer.onShowListener(new QualityDialogHandler(is_480p));
        // With a null directionListener every click is ignored, including the collect toggle.
        dialogLayer.onClick((holder, view) -> {
            if (directionListener != null) {
                switch (view.getId()) {
                    case R.id.item_collect:
                        // Collect flips its own selected state and reports the new value; the
                        // dialog stays open.
                        view.setSelected(!view.isSelected());
                        directionListener.onEnabledChanged(view.isSelected());
                        break;
                    case R.id.item_language_cn:
                        // Chinese maps to position 0 and English to 1. The two items swap
                        // selection after the call, and the dialog stays open.
                        directionListener.onPositionChanged(0);
                        holder.getView(R.id.item_language_cn).setSelected(true);
                        holder.getView(R.id.item_language_en).setSelected(false);
                        break;
                    case R.id.item_language_en:
                        directionListener.onPositionChanged(1);
                        holder.getView(R.id.item_language_cn).setSelected(false);
                        holder.getView(R.id.item_language_en).setSelected(true);
                        break;
                    case R.id.item_quality_stand:
                        // Clicking the quality already in effect returns without calling the
                        // listener or dismissing. is_480p is fixed from the argument, so it
                        // reflects the state when the dialog was built.
                        if (!is_480p) {
                            return;
                        }
                        // Standard maps to state 0 and high maps to state 1. In both cases the
                        // listener is called before the selection changes and holder.dismiss()
                        // runs.
                        directionListener.onStateChanged(0);
                        holder.getView(R.id.item_quality_stand).setSelected(true);
                        holder.getView(R.id.item_quality_high).setSelected(false);
                        holder.dismiss();
                        break;
                    case R.id.item_quality_high:
                        if (is_480p) {
                            return;
                        }
                        directionListener.onStateChanged(1);
                        holder.getView(R.id.item_quality_stand).setSelected(false);
                        holder.getView(R.id.item_quality_high).setSelected(true);
                        holder.dismiss();
                        break;
                }
            }
        }, R.id.item_collect, R.id.item_language_cn, R.id.item_language_en, R.id.item_quality_stand, R.id.item_quality_high);
        dialogLayer.show();
    }
    // -------------------------------------------------------------------------

    /**
     * 更新app弹框
     */
    public static void showUpdateAppDialog(Activity activity, AppVersionInfo appVersionInfo, VipDialogListener<Void> listener) {
        // Confirm and cancel both dismiss the layer. ConfirmDialogFocusInit runs on show, and back
        // and outside taps follow the DialogLayer defaults.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.contentView(R.layout.dialog_update_app);
        dialogLayer.onShowListener(new ConfirmDialogFocusInit());
        // Confirm reports onConfirm and cancel reports onCancel, each with null data; a null
        // listener makes both a plain close.
        dialogLayer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_confirm);
        dialogLayer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onCancel(null, holder);
            }
        }, R.id.btn_cancel);
        dialogLayer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 创建游戏排队弹窗，由调用方负责显示
     */
    public static Layer buildGameQueueDialog(FragmentActivity activity) {
        // Neither back nor outside taps close this layer, so confirm is its only exit.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_game_queue);
        // Confirm dismisses the layer and also finishes the hosting activity. The lambda's first
        // argument is the layer, not an Android Dialog.
        layer.onClickToDismiss((dialog, view) -> {
            activity.finish();
        }, R.id.btn_confirm);
        // QueueStatusDialogCallback is built with the activity and watches visibility changes.
        layer.onVisibleChangeListener(new QueueStatusDialogCallback(activity));
        // This returns without calling show(), unlike buildExitGameDialog, which calls show()
        // before returning. The caller must show it.
        return layer;
    }

    // -------------------------------------------------------------------------

    /**
     * 显示隐私政策警告提示
     */
    public static void showPrivacyPolicyDialog(Activity activity, VipDialogListener<Void> listener) {
        // Neither back nor outside taps close this dialog, so the user must pick confirm or
        // cancel.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        dialogLayer.cancelableOnTouchOutside(false);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.contentView(R.layout.dialog_privacy_policy);
        layer.onShowListener(new ContentTextFocusInit());
        layer.bindData(holder -> {
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            String privacyTips = Utils.getApp().getString(R.string.privacy_tips);
            // lastIndexOf returns -1 when the policy title is absent, and substring(0, -1) then
            // throws, so the string resource must contain that title. If the title appears twice,
            // the last occurrence decides the split.
            String privacyTipsPrev = privacyTips.substring(0, privacyTips.lastIndexOf("《大拇哥乐园用户隐私政策》"));
            // The agreement title must also be present. Example: for the text X《P》Y《S》Z, with P
            // the policy title and S the agreement title, the prefix is X and this suffix is Z. Y is
            // dropped and replaced by the fixed "和".
            String privacyTipsAfter = privacyTips.substring(privacyTips.lastIndexOf("《大拇哥乐园用户服务协议》")
                    + "《大拇哥乐园用户服务协议》".length());
            // The rebuilt text keeps the resource's prefix and suffix and puts both titles back as
            // blue, non-underlined click spans that open their pages.
            SpanUtils
                    .with(tv_content)
                    .append(privacyTipsPrev)
                    .append("《大拇哥乐园用户隐私政策》")
                    .setClickSpan(Color.parseColor("#179BD5"), false, v -> SimpleWebViewActivity.openWebPage(activity,
                            "大拇哥乐园用户隐私政策", "https://portal.example/support/app/ua"))
                    .append("和")
                    .append("《大拇哥乐园用户服务协议》")
                    .setClickSpan(Color.parseColor("#179BD5"), false, v -> SimpleWebViewActivity.openWebPage(activity,
                            "大拇哥乐园用户服务协议", "https://portal.example/app/vip/rules"))
                    .append(privacyTipsAfter)
                    .create();
        });
        // Confirm reports onConfirm and cancel reports onCancel, each with null data, and both
        // dismiss.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_confirm);
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onCancel(null, holder);
            }
        }, R.id.btn_cancel);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 提示开通VIP的弹窗
     */
    public static void showOpenVipTipDialog(Activity activity, String params, VipDialogListener<Void> listener) {
        // Neither back nor outside taps close this dialog, and the params text is shown as the
        // message.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_open_vip_tip);
        layer.bindData(holder -> {
            LogUtils.d("onInit~~~~~~");
            ((TextView) holder.getView(R.id.tv_msg)).setText(params);
            FocusScaleHelper.createFocusHelper(holder.getView(R.id.iv_close), holder.getView(R.id.btn_confirm));
        });
        // Two separate callbacks are attached: one for visibility changes and one for show.
        layer.onVisibleChangeListener(new DismissLogDialogCallback());
        layer.onShowListener(new ShowLogDialogCallback());
        // The listener is optional, but holder.dismiss() runs on every confirm click.
        layer.onClick((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
            holder.dismiss();
        }, R.id.btn_confirm);
        // The close icon dismisses without calling the listener, unlike confirm.
        layer.onClickToDismiss(R.id.iv_close);
        layer.show();
    }

    // -------------------------------------------------------------------------

    /**
     * 退出游戏的对话框
     */
    public static Layer buildExitGameDialog(FragmentActivity activity, GameEntity gameEntity,
                                        VipDialogListener<Object> listener) {
        // Uses the same non-cancelable frame and button wiring as the exit-app dialog, with an
        // extra header for the given game.
        DialogLayer dialogLayer = AnyLayer.dialog(activity);
        dialogLayer.backgroundDimDefault();
        dialogLayer.gravity(Gravity.CENTER);
        DialogLayer layer = dialogLayer.cancelableOnClickKeyBack(false);
        layer.cancelableOnTouchOutside(false);
        layer.contentView(R.layout.dialog_exit_game);
        layer.bindData(holder -> {
            // With a null gameEntity the header views keep their layout contents, and only the
            // list and buttons are set up.
            if (gameEntity != null) {
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_score = (TextView) holder.getView(R.id.tv_score);
                tv_score.setText(MessageFormat.format("评分：{0}分", gameEntity.getScore()));
                tv_name.setText(gameEntity.getTitle());
                Glide
                        .with(activity)
                        .load(ImageUrls.buildImageUrl(gameEntity.getTp_common_img()))
                        .into(iv_logo);
                // The score text is set first and then hidden when the score is empty. For
                // example, an empty score gives GONE, so the line never shows an empty rating.
                tv_score.setVisibility(TextUtils.isEmpty(gameEntity.getScore()) ? View.GONE : View.VISIBLE);
            }
            FocusRecyclerView recyclerView = (FocusRecyclerView) holder.getView(R.id.recyclerView);
            recyclerView.setOnFocusArriveBorderListener(new ExitPopupFocusListener(holder));
            BaseQuickAdapter adapter = new GamePosterAdapter(R.layout.item_exit_app_dialog, activity);
            // Uses the category-3 games with GamePosterAdapter, while the exit-app dialog uses
            // category 2 with GamePosterAdapter2.
            adapter.setNewData(AppDataCache.getCategory3Games());
            RecyclerViewHelper.setupLinearLayoutWithOrientation(activity, recyclerView, LinearLayout.HORIZONTAL, false, adapter);
            RecyclerViewHelper.addDecoration(recyclerView, new LinearSpacingDecoration(0, AutoSizeUtils.dp2px(activity, 15),
                    0));
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                GameEntity createGameEntity = (GameEntity) adapter1.getItem(position);
                GameLauncher.launchGame(activity, createGameEntity);
                holder.dismiss();
            });
            // An empty game list hides the strip but leaves the header and buttons in place.
            recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            FocusScaleHelper.createFocusHelper(holder.getView(R.id.btn_confirm), holder.getView(R.id.iv_close),
                    holder.getView(R.id.btn_cancel));
            holder.getView(R.id.btn_confirm).requestFocus();
        });
        // As in the exit-app dialog, the close icon reports onConfirm together with confirm.
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onConfirm(null, holder);
            }
        }, R.id.btn_confirm, R.id.iv_close);
        layer.onClickToDismiss((holder, view) -> {
            if (listener != null) {
                listener.onCancel(null, holder);
            }
        }, R.id.btn_cancel);
        // The layer is shown before it is returned, so the caller gets a live layer that it can
        // dismiss later.
        layer.show();
        return layer;
    }

    // -------------------------------------------------------------------------

    /**
     * 默认监听器描述
     *
     * @param <T> 范型
     */
    public interface VipDialogListener<T> {
        /**
         * 取消
         */
        default void onCancel(T data, Layer dialog) {
        }

        /**
         * 中立
         */
        default void onNeutral(T data, Layer dialog) {
        }

        /**
         * 确认
         */
        default void onConfirm(T data, Layer dialog) {
        }
    }
}
