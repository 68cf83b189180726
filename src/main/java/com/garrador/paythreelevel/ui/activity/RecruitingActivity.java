/*
 * Shows a recruiting web page and, when the stored certificate value is "0", opens a full-screen
 * popup with a QR code for the user's referral link, a save-as-photo button and five share
 * entries; a value of "1" or empty opens a dialog leading to CertificateActivity instead. initView
 * reads the user fields from SharedUtil and creates the progress dialog, so it must run before
 * getRecruiting, initMedia or any share uses them. The static flag written by isWeixinAvilible
 * gates the SHARE_MEDIA.SINA branch of onClick. Share progress and results come back through
 * shareListener, and onActivityResult forwards results to UMShareAPI.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.garrador.data.utils.ButtonUtils;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.net.util.URL;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.view.FormatUtil;
import com.garrador.paythreelevel.ui.view.encoding.EncodingHandler;
import com.garrador.paythreelevel.ui.view.utils.CommonMethod;
import com.umeng.social.tool.UMImageMark;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;
import java.util.List;

/**
 * Implements OnClickListener so the popup's share entries can all route to one onClick that picks
 * a platform by view id.
 */
public class RecruitingActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Filled in by the view binder's bind and set back to null by its unbind.
     */
    @Bind(R.id.webview) WebView webview;
    @Bind(R.id.tv_titlebar) TextView title;
    @Bind(R.id.bt_recruiting_immediately) Button recruitingImmediately;

    /*
     * 用户别名 真实姓名 登录手机号 等级
     */
    private String userAlias, realName,loginName, level;
    /**
     * 是否实名认证
     */
    private String isIdentity;
    WebSettings mWebSettings;
    /**
     * 将生成的二维码
     */
    private Bitmap qrCodeBitmap = null;
    /**
     * Both are rebuilt on each accepted tap of the recruit button; the close row and the save
     * handler act on the instances from that tap.
     */
    private PopupWindow popWin = null;
    private View popView = null;
    /**
     * Created in initView; shareListener shows it when a share starts and closes it on result,
     * error or cancel.
     */
    private ProgressDialog dialog;
    private String qrURL; //二维码网址

    /**
     * Static, so one value is shared by every instance; it stays 0 until isWeixinAvilible sets it
     * to 1 (package found) or 2 (not found), and onClick shares to SHARE_MEDIA.SINA only when it
     * is 1.
     */
    public static int flag = 0; //默认标识符为0
    /**
     * Rebuilt by initMedia right before each share, so it carries the current alias, name, phone
     * and level.
     */
    private UMWeb web;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the base class receives null.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recruiting;
    }

    /**
     * Runs the package check first so flag is set before any share entry can be tapped; level
     * falls back to "A0" when nothing is stored, which showPic maps to the level_0 thumbnail.
     */
    @Override
    public void initView() {
        //判断是否安装新浪微博
        isWeixinAvilible(this, "com.sina.weibo");

        userAlias = SharedUtil.getInstance(this).getString("useralias");
        realName = SharedUtil.getInstance(this).getString("realname");
        // The stored login number is passed through FormatUtil.formatPhone before it is shown in
        // the share description.
        loginName = FormatUtil.formatPhone(SharedUtil.getInstance(this).getString("loginname"));
        level = SharedUtil.getInstance(this).getString("gradeno", "A0");
        mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //内置浏览器开启JavaScript的支持，否则会出现加载不出来的现象
        mWebSettings.setLightTouchEnabled(true);  //开启轻触模式
        mWebSettings.setBuiltInZoomControls(true);  //设置内置的缩放控件，若为false，则该WebView不可缩放
        mWebSettings.setSupportZoom(true); //设置是否可缩放
        webview.setHapticFeedbackEnabled(false); //关闭触感反馈
        webview.loadUrl(URL.RECRUITING_UPL);
        initWebView();

        // Must exist before any share begins, because shareListener shows and closes this same
        // dialog.
        dialog = new ProgressDialog(this);

        //获取当前用户是否实名认证
        isIdentity = SharedUtil.getInstance(this).getString("iscertificate");
    }

    /**
     * Installs a client that keeps navigation inside webview, shows the loading indicator when a
     * page starts, and on finish hides it and copies the page title into the title bar.
     */
    public void initWebView() {
        webview.setWebViewClient(new WebViewClient() {
            /**
             * 防止加载网页时调起系统浏览器
             * @param view
             * @param url
             * @return
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads the requested url inside this WebView, so links on the
                // page never open an outside browser.
                view.loadUrl(url);
                // Returning true tells the WebView the load was already handled here.
                return true;
            }

            /**
             * 显示加载中
             *
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            /**
             * 页面加载完成调用
             *
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                // The title bar follows whichever page finished last, including pages reached
                // through links.
                title.setText(view.getTitle());
            }
        });


    }

    /**
     * 点击跳转
     */
    @OnClick(R.id.bt_recruiting_immediately)
    public void getRecruiting() {
        //为"0"时显示推广弹窗，为"1"或空时弹出实名认证提示
        if ("0".equals(isIdentity)) {
            // The popup is built only when ButtonUtils.isFastDoubleClick does not report a fast
            // repeat for this button id, so rapid taps do not stack popups.
            if (!ButtonUtils.isFastDoubleClick(R.id.bt_recruiting_immediately)) {
                LayoutInflater inflater = LayoutInflater.from(this);
                popView = inflater.inflate(R.layout.cztest_popwin, null);
                // Full-screen and focusable; it is anchored to the recruit button and slides in
                // from the bottom with the popupAnimation style.
                popWin = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                //设置显示的动画效果
                popWin.setAnimationStyle(R.style.popupAnimation);
                popWin.showAtLocation(recruitingImmediately, Gravity.BOTTOM, 0, 0);
                final int width = EncodingHandler.getQRWidth(this);
                try {
                    // Encodes SHARE_RECRUITING_UPL followed by the stored refereecode, the same
                    // link initMedia shares; on WriterException the field keeps its earlier value,
                    // null on the first tap, and that is what the ImageView receives.
                    qrCodeBitmap = EncodingHandler.createQRCode(URL.SHARE_RECRUITING_UPL + SharedUtil.getInstance(this).getString("refereecode"), width, this);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                ImageView iv_collection_qr_code = (ImageView) popView.findViewById(R.id.iv_collection_qr_code); //展示二维码
                TextView tv_invitation = (TextView) popView.findViewById(R.id.tv_invitation); //用户别名 姓名
                TextView tv_id = (TextView) popView.findViewById(R.id.tv_id);
                TextView tv_add_lmf = (TextView) popView.findViewById(R.id.tv_add_lmf);
                TextView tv_lmf = (TextView) popView.findViewById(R.id.tv_lmf);
                tv_id.setText("推广ID:" + SharedUtil.getInstance(this).getString("refereecode"));
                if (!TextUtils.isEmpty(userAlias)) {
                    tv_invitation.setText(userAlias);
                    // An alias over 11 characters shows tv_lmf and hides tv_add_lmf: a
                    // 12-character alias shows tv_lmf, an 11-character one shows tv_add_lmf; with
                    // no alias, realName is shown with tv_add_lmf.
                    if (userAlias.length() > 11) {
                        tv_add_lmf.setVisibility(View.GONE);
                        tv_lmf.setVisibility(View.VISIBLE);
                    } else {
                        tv_add_lmf.setVisibility(View.VISIBLE);
                        tv_lmf.setVisibility(View.GONE);
                    }
                } else {
                    tv_add_lmf.setVisibility(View.VISIBLE);
                    tv_lmf.setVisibility(View.GONE);
                    tv_invitation.setText(realName);
                }

                iv_collection_qr_code.setImageBitmap(qrCodeBitmap);


                Button bt_save = (Button) popView.findViewById(R.id.bt_save); //保存按钮
                bt_save.setOnClickListener(this);
                // Declared final so the save handler below can capture the layout that gets
                // captured as an image.
                final RelativeLayout rl_share_lmf = (RelativeLayout) popView.findViewById(R.id.rl_share_lmf); //需要转化成图片的布局

                // share_wechat and share_qq go into fields; the other entries are locals, since
                // they need nothing after their listener is set.
                share_wechat = (TextView) popView.findViewById(R.id.share_wechat); //微信好友
                TextView share_wechat_friends = (TextView) popView.findViewById(R.id.share_wechat_friends); //微信朋友圈
                share_qq = (TextView) popView.findViewById(R.id.share_qq); //QQ好友
                TextView share_qq_space = (TextView) popView.findViewById(R.id.share_qq_space); //QQ空间
                TextView share_sina_weibo = (TextView) popView.findViewById(R.id.share_sina_weibo); //新浪微博


                LinearLayout ll_image_close = (LinearLayout) popView.findViewById(R.id.ll_image_close); //关闭

                ll_image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the popup from the current tap; popWin is a field, so this always
                        // acts on the newest one.
                        popWin.dismiss();
                    }
                });
                //监听
                share_qq.setOnClickListener(this);
                // Every share entry goes through onClick; the weibo entry still checks flag there
                // before sharing.
                share_qq_space.setOnClickListener(this);
                share_sina_weibo.setOnClickListener(this);
                share_wechat.setOnClickListener(this);
                share_wechat_friends.setOnClickListener(this);

                // Replaces the activity listener set on bt_save above, so a save tap runs this
                // handler rather than onClick.
                bt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // saveBitmap returns false on any exception during capture, crop or write,
                        // which gives the retry toast.
                        boolean isSave = saveBitmap(rl_share_lmf);
                        if (isSave) {
                            ToastUtil.showMessage(RecruitingActivity.this, "保存成功");
                        } else {
                            ToastUtil.showMessage(RecruitingActivity.this, "保存失败请重试");
                        }
                    }
                });
            }
        } else if ("1".equals(isIdentity) || "".equals(isIdentity)) {
            // Certificate value "1" or an empty string opens the prompt; any other value does
            // nothing on tap.
            realName();
        }
    }

    /**
     * View->Bitmap
     */
    protected boolean saveBitmap(View rl_share_lmf) {
        // Captures the view, crops 5dp off its bottom, and writes the result to the gallery; it
        // returns true only when the crop succeeded and write did not throw. If dip2px gives 15
        // pixels for 5dp, a view 600 pixels tall saves its top 585 rows.
        boolean flag = false;
        try {
            Bitmap bitmap = CommonMethod.takeScreenShot(rl_share_lmf); //将View转换为bitmap
            int signPicWidth = rl_share_lmf.getWidth(); //获取截图bitmap的宽度
            int signPicHeight = rl_share_lmf.getHeight() - CommonMethod.dip2px(this, 5);//获取截图bitmap的高度
            // Bitmap.createBitmap throws when the cropped height is zero or less, such as a view
            // shorter than 5dp; that is caught below and yields false.
            Bitmap bmptemp = Bitmap.createBitmap(bitmap, 0, 0, signPicWidth, signPicHeight);  //截取去掉底部5dp后的区域
            if (bmptemp != null) {
                write(bmptemp);  //保存图片到相册
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /*将 Bitmap 保存到相册*/
    public void write(Bitmap bmptemp) throws IOException {
        //相册文件保存
        if (MediaStore.Images.Media.insertImage(getContentResolver(), bmptemp, "", "") == null) {
            // insertImage returns null when the gallery insert fails; the IOException makes
            // saveBitmap report failure.
            throw new IOException("insertImage returned null");
        }
        // Opens the media scanner connection; scanning starts in onMediaScannerConnected once the
        // connection is up.
        msc.connect();
    }

    /**
     * Shared by every ShareAction in onClick; each callback closes the progress dialog and shows a
     * toast, except onStart, which shows it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(RecruitingActivity.this, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(RecruitingActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(RecruitingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Created with the activity as context when the instance is built, before onCreate; write
     * connects it after each saved image.
     */
    final MediaScannerConnection msc = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            // Scans the fixed path passed here once connected; onScanCompleted then closes the
            // connection so a later write can connect again.
            msc.scanFile("/sdcard/image.jpg","image/jpeg");
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            msc.disconnect();
        }
    });

    @Override
    public void onClick(View v) {
        // Each platform case rebuilds web through initMedia before sharing, so the card matches
        // the current user fields.
        switch (v.getId()) {
            case R.id.share_wechat: //微信好友
                initMedia();
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case R.id.share_wechat_friends://微信朋友圈
                initMedia();
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
            case R.id.share_qq://QQ好友
                initMedia();
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                break;
            case R.id.share_qq_space://QQ空间
                initMedia();
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                break;
            case R.id.share_sina_weibo://新浪微博
                // flag is 1 only if isWeixinAvilible found the package; 0 or 2 shows the install
                // prompt instead of sharing.
                if (flag == 1) {
                    initMedia();
                    new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
                } else {
                    ToastUtil.showMessage(this, "请先安装新浪微博，在进行分享");
                }
                break;
        }
    }

    private void initMedia() {
        /**
         * 分享水印图片
         */
        UMImageMark umImageMark = new UMImageMark(); //水印图片
        umImageMark.setGravity(85);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_address); //水印使用的图片
        umImageMark.setMarkBitmap(bitmap);

        // Same link as the QR code in the popup: SHARE_RECRUITING_UPL followed by the stored
        // refereecode.
        web  = new UMWeb(URL.SHARE_RECRUITING_UPL + SharedUtil.getInstance(this).getString("refereecode")); //url
        LogUtil.d(userAlias+"====userAlias\n" +realName+"====realName");
        // The card title uses the alias when present and the real name otherwise, matching the
        // name shown in the popup.
        if(!TextUtils.isEmpty(userAlias))
            web.setTitle(userAlias + "邀请您加入立码富，生意装进口袋里，快来注册吧～");
        else
            web.setTitle(realName + "邀请您加入立码富，生意装进口袋里，快来注册吧～");
        // The description always uses realName and the formatted login phone, whatever the alias.
        web.setDescription("推荐人:" + realName + "\n联系电话:" + loginName);
        // The thumbnail depends on the level read in initView, so this must run after web is
        // created above.
        showPic(level);
    }

    /**
     * Maps levels "A0" through "A7" to thumbnails level_0 through level_7; any other string leaves
     * web without a thumbnail.
     */
    private void showPic(String level) {
        switch (level) {
            case "A0":
                web.setThumb(new UMImage(this,R.mipmap.level_0));
                break;
            case "A1":
                web.setThumb(new UMImage(this,R.mipmap.level_1));
                break;
            case "A2":
                web.setThumb(new UMImage(this,R.mipmap.level_2));
                break;
            case "A3":
                web.setThumb(new UMImage(this,R.mipmap.level_3));
                break;
            case "A4":
                web.setThumb(new UMImage(this,R.mipmap.level_4));
                break;
            case "A5":
                web.setThumb(new UMImage(this,R.mipmap.level_5));
                break;
            case "A6":
                web.setThumb(new UMImage(this,R.mipmap.level_6));
                break;
            case "A7":
                web.setThumb(new UMImage(this,R.mipmap.level_7));
                break;
        }
    }

    /**
     * Forwards every result to UMShareAPI so shares that return through another activity can
     * finish and reach shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**分享回调**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Assigned in getRecruiting each time the popup is built.
     */
    TextView share_wechat, share_qq;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's resources for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        // Closes this screen from the title bar's back row.
        finish();
    }

    /**
     * Builds a MyDialog-styled prompt: confirm opens CertificateActivity and then dismisses,
     * cancel only dismisses; the local dialog here is separate from the progress dialog field.
     */
    public void realName() {
        /**
         * 布局
         */
        View view = getLayoutInflater().inflate(R.layout.real_name_authentication_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);

        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.bt_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实名认证
                Intent intent = new Intent(RecruitingActivity.this, CertificateActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消认证
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 判断是否安装了指定包名的应用
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context, String Pagename) {
        // Walks every installed package and compares names exactly; besides the return value, it
        // records the result in the static flag that onClick reads.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list is treated the same as not installed.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(Pagename)) {
                    LogUtil.d("有安装");
                    // Stops at the first match, so flag becomes 1 and true is returned.
                    flag = 1;
                    return true;
                }
            }
        }
        LogUtil.d("没有安装");
        // Reached when no package matches or the list is null, leaving flag at 2.
        flag = 2;
        return false;
    }



}
