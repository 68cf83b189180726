/*
 * Singleton that holds the settings for an ID-card scanning screen and relays calls and results
 * between the caller and CaptureActivity. It runs in one of two modes: the default scan page,
 * which reports through IDCallBack, or a custom view given to setView, which reports through
 * ViewEvent; each recognizeWithSide overload refuses to run in the other mode. Starting
 * recognition resets result and status, probes the camera, and launches CaptureActivity with the
 * chosen side. setmContext then stores that activity and its handler, so the control methods can
 * post message codes to it. The capture side feeds results back through setResult and setStatus,
 * and onCardDectected reports once and then clears the state.
 */
package dalravex.idcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import dalravex.engine.ViewEvent;
import dalravex.exocrengine.EXIDCardResult;

/**
 * 身份证操作管理类
 */
public class IDCardManager {

    /**
     * 默认扫描页识别结果回调
     */
    public interface IDCallBack {
        /**
         * Codes handed to the callbacks: 0 success, 1 cancel, -1 failure, -2 timeout;
         * onCardDectected maps a status of the same number to each of them.
         */
        int CARD_CODE_SUCCESS = 0;
        int CARD_CODE_CANCEL = 1;
        int CARD_CODE_FAIL = -1;
        int CARD_CODE_TIMEOUT = -2;

        /**
         * 页面返回
         *
         * @param reason 原因
         */
        void onRecCanceled(int reason);

        /**
         * 成功
         *
         * @param reason 原因
         * @param retVal 结果
         */
        void onRecSuccess(int reason, EXIDCardResult retVal);

        /**
         * 失败
         *
         * @param resultCode 原因码
         * @param bitmap     失败时的备用图
         */
        void onRecFailed(int resultCode, Bitmap bitmap);

        /**
         * 摄像头被拒绝
         */
        void onCameraDenied();
    }

    /**
     * 照片识别结果回调
     */
    public interface PhotoCallBack {
        /**
         * 上传照片成功
         * @param result
         */
        void onPhotoRecSuccess(EXIDCardResult result);

        /**
         * 上传照片失败
         * @param bitmap
         */
        void onPhotoRecFailed(Bitmap bitmap);
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the single instance
     * is created lazily, and JVM class initialization guards it against races between threads.
     */
    private static class LazyHolder {
        private static IDCardManager INSTANCE = new IDCardManager();
    }

    private IDCardManager() {
    }

    public static IDCardManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static final String TAG = IDCardManager.class.getSimpleName();

    /**
     * Set true by pauseRecognizeWithStopStream and cleared by stopRecognize and
     * continueRecognizeWithSide, all only in custom mode; readers poll it through isPause.
     */
    private boolean Pause = false;

    boolean isPause() {
        return Pause;
    }

    private boolean photoRecUseOriginalImg = false; // OCR上传图片是否采用原始裁剪图像

    /**
     * Read by the upload path; false unless setPhotoRecUseOriginalImg changed it.
     */
    boolean isPhotoRecUseOriginalImg() {
        return photoRecUseOriginalImg;
    }


    // 扫边线
    private boolean hasScanLine = false;
    /**
     * Stays null, with hasScanLine false, unless setScanLine decoded a resource while no custom
     * view was set.
     */
    private Bitmap scanLine = null;

    boolean isUseLog() {
        return useLog;
    }

    /**
     * Defaults to true, so logging stays on until setUseLog(false) is called.
     */
    private boolean useLog = true;

    /**
     * 设置是否输出log，默认打印
     *
     * @param useLog 是否打印log日志
     */
    public void setUseLog(boolean useLog) {
        this.useLog = useLog;
    }

    boolean isHasScanLine() {
        return hasScanLine;
    }

    Bitmap getScanLine() {
        return scanLine;
    }

    // 闪光灯图标
    private boolean hasFlashIcon = false;
    private Bitmap flashIcon = null;
    private Bitmap flashOnIcon = null;

    boolean isHasFlashIcon() {
        return hasFlashIcon;
    }

    Bitmap getFlashIcon() {
        return flashIcon;
    }

    Bitmap getFlashOnIcon() {
        return flashOnIcon;
    }

    // 添加照片图标
    private boolean hasPhotoIcon = false;
    private Bitmap photoIcon = null;

    boolean isHasPhotoIcon() {
        return hasPhotoIcon;
    }

    Bitmap getPhotoIcon() {
        return photoIcon;
    }

    // 后退图标
    private boolean hasBackIcon = false;
    private Bitmap backIcon = null;

    boolean isHasBackIcon() {
        return hasBackIcon;
    }

    Bitmap getBackIcon() {
        return backIcon;
    }

    /**
     * Defaults to true; only setAutoFlash changes it.
     */
    private boolean autoFlash = true;

    boolean isAutoFlash() {
        return autoFlash;
    }

    /**
     * 是否自动开启闪光灯
     *
     * @param autoFlash 是否可开启闪光灯，默认打开
     */
    public void setAutoFlash(boolean autoFlash) {
        this.autoFlash = autoFlash;
    }

    // 超时时间回调
    void onTimeOut() {
        // Forwarded only in custom mode; on the default page a timeout reaches the caller through
        // status -2 in onCardDectected instead.
        if (isCustom) {
            if (viewEvent != null) {
                viewEvent.onTimeOut();
            }
        }
    }

    // 超时时间
    private long timeOut = 10 * 1000;

    /**
     * Returns 10 * 1000 = 10000 unless setTimeOut replaced it; the value matters only once
     * isUseTimeOut is true, which only setTimeOut makes it.
     */
    long getTimeOut() {
        return timeOut;
    }

    // 是否使用超时时间
    private boolean useTimeOut = false;

    boolean isUseTimeOut() {
        return useTimeOut;
    }

    // 是否是自定义扫描页
    private boolean isCustom = false;

    /**
     * True exactly while a non-null view is set through setView.
     */
    boolean isCustom() {
        return isCustom;
    }

    /**
     * Unlike the other forwarders, this one does not check isCustom; it only needs a stored
     * viewEvent.
     */
    void onBack() {
        if (viewEvent != null) {
            viewEvent.onBack();
        }
    }


    /********************* 自定义扫描页回调接口 *********************/
    private ViewEvent viewEvent;
    /********************* 自定义扫描页回调接口 *********************/

    int getScanFrameColor() {
        // OR with 0xff000000 forces a fully opaque alpha, so a value passed as 0x001a6cc7 is
        // returned as 0xff1a6cc7.
        return scanFrameColor | 0xff000000;
    }

    private int scanFrameColor = 0xff1a6cc7;

    int getTipTextSize() {
        return tipTextSize;
    }

    private int tipTextSize = 24;

    String getTipFrontRightText() {
        return tipFrontRightText;
    }

    private String tipFrontRightText = "请将身份证放在屏幕中央，正面朝上";

    String getTipFrontErrorText() {
        return tipFrontErrorText;
    }

    private String tipFrontErrorText = "检测到身份证背面，请将正面朝上";

    int getTipRightColor() {
        return tipRightColor;
    }

    /**
     * tip提示文字正确颜色
     */
    private int tipRightColor = 0xff1a6cc7;

    int getTipErrorColor() {
        return tipErrorColor;
    }

    /**
     * tip提示文字错误颜色
     */
    private int tipErrorColor = 0xffff0000;

    String getTipBackRightText() {
        return tipBackRightText;
    }

    private String tipBackRightText = "请将身份证放在屏幕中央，背面朝上";

    String getTipBackErrorText() {
        return tipBackErrorText;
    }

    private String tipBackErrorText = "检测到身份证正面，请将背面朝上";

    /**
     * Status is read only by onCardDectected: 0 success, 1 cancel, -1 failure, -2 timeout; any
     * other value reports nothing.
     */
    void setStatus(int status) {
        this.status = status;
    }

    boolean isShowPhoto() {
        return showPhoto;
    }

    private boolean showPhoto = true;

    boolean isShowLogo() {
        return showLogo;
    }

    private boolean showLogo = true;

    /**
     * Stores the result that onCardDectected or onCardDectectedCustom will hand out; a null result
     * makes the failure paths pass a null bitmap.
     */
    void setResult(EXIDCardResult result) {
        this.result = result;
    }

    boolean isFront() {
        return isFront;
    }

    private boolean isFront = true;

    int getScanMode() {
        return scanMode;
    }

    /**
     * Default 2; setScanMode stores any int unchanged, and this class never reads it.
     */
    private int scanMode = 2;

    String getPackageName() {
        return packageName;
    }

    /**
     * Null until setPackageName is called; Photo passes it to ViewUtil to look up its default
     * drawable.
     */
    private String packageName = null;

    /**
     * Starts as an empty object, but each recognizeWithSide call resets it to null and
     * onCardDectected clears it after reporting.
     */
    private EXIDCardResult result = new EXIDCardResult();

    private Activity activity;

    private IDCallBack callBack;

    private Handler recoHandler;

    /**
     * -1 is the failure case in onCardDectected, so a report made without a prior setStatus comes
     * out as CARD_CODE_FAIL.
     */
    private int status = -1;

    View getView() {
        return mView;
    }

    // 自定义view
    private View mView = null;

    // 将识别状态通过默认扫描页回调返回，之后清空结果与回调
    void onCardDectected() {
        // With a null callback nothing is reported, but the reset below still runs, so a result is
        // delivered at most once per recognizeWithSide call.
        if (callBack != null) {
            switch (status) {
                case 0:
                    callBack.onRecSuccess(
                            IDCallBack.CARD_CODE_SUCCESS,
                            this.result
                    );
                    break;
                case 1:
                    // The literal 1 equals CARD_CODE_CANCEL.
                    callBack.onRecCanceled(
                            1
                    );
                    break;
                case -1:
                    // Failure and timeout pass the cropped card image stdCardIm as a fallback when
                    // there is one; otherwise, and when result is null, the bitmap is null.
                    if (this.result != null) {
                        if (this.result.stdCardIm != null) {
                            callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL, this.result.stdCardIm);
                        } else {
                            callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
                        }
                    } else {
                        callBack.onRecFailed(IDCallBack.CARD_CODE_FAIL, null);
                    }
                    break;
                case -2:
                    if (this.result != null) {
                        if (this.result.stdCardIm != null) {
                            callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, this.result.stdCardIm);
                        } else {
                            callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
                        }
                    } else {
                        callBack.onRecFailed(IDCallBack.CARD_CODE_TIMEOUT, null);
                    }
                    break;
                default:
                    break;
            }
        }
        // Clearing result and callBack and resetting status to -1 means a second call without a
        // new recognizeWithSide reports nothing.
        this.result = null;
        this.callBack = null;
        setStatus(-1);
    }

    /**
     * tag true passes the stored result, which may still be null, and false passes null; unlike
     * onCardDectected, this leaves result and status in place.
     */
    void onCardDectectedCustom(boolean tag) {
        if (viewEvent != null) {
            if (tag) {
                viewEvent.onCardDetected(result);
            } else {
                viewEvent.onCardDetected(null);
            }
        }
    }

    void onRecoErrorWithWrongSide() {
        if (isCustom) {
            if (viewEvent != null) {
                viewEvent.onRecoErrorWithWrongSide();
            }
        }
    }

    // 硬件检测
    private boolean hardwareSupportCheck() {
        // Opens the default camera and re-applies its own parameters as a probe; any exception
        // means no usable camera and returns false. Camera.open returns null when there is no
        // back-facing camera, and that also returns false. On success the camera is released
        // before returning, so CaptureActivity can open it.
        Camera camera = null;
        boolean flag = true;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
        } catch (Exception e) {
            flag = false;
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
        if (camera == null) {
            return false;
        }
        if (flag) {
            camera.release();
        }
        return flag;
    }

    /*************************** 相机预览回调接口 ******************************************/
    void setmContext(CaptureActivity mContext) {
        // Also caches the activity's handler; passing null clears both, after which openPhoto,
        // stopRecognize, continueRecognizeWithSide and setFlash send nothing.
        this.activity = mContext;
        if (mContext != null) {
            this.recoHandler = mContext.getmHandler();
        } else {
            this.recoHandler = null;
        }
    }

    /**
     * Light readings are forwarded only in custom mode.
     */
    void onLightChanged(float lux) {
        if (isCustom) {
            if (viewEvent != null) {
                viewEvent.onLightChanged(lux);
            }
        }
    }
    /*************************** 相机预览回调接口 ******************************************/


    /**
     * 自定义扫描页设置
     *
     * @param view 自定义扫描页面
     */
    public void setView(View view) {
        // Passing null returns to the default page. This flag also decides which recognizeWithSide
        // overload works and whether the icon setters have any effect.
        this.mView = view;
        if (this.mView != null) {
            isCustom = true;
        } else {
            isCustom = false;
        }
    }


    /**
     * 设置超时时间
     *
     * @param timeOut 超时时间
     */
    public void setTimeOut(long timeOut) {
        // Enables the timeout as well; nothing in this class turns useTimeOut off again.
        this.useTimeOut = true;
        this.timeOut = timeOut;
    }


    /**
     * 启动识别
     *
     * @param viewEvent 自定义控件接口
     * @param context   上下文
     * @param isFront   正面还是背面
     */
    public void recognizeWithSide(ViewEvent viewEvent, Context context, boolean isFront) {
        // State is reset before launch so that a stale result or status from an earlier scan is
        // never reported. The side travels to CaptureActivity under the extra key "isFont". When
        // the camera probe fails, the denial goes to the viewEvent passed in.
        if (isCustom) {
            this.viewEvent = viewEvent;
            this.isFront = isFront;
            this.result = null;
            this.status = -1;
            if (hardwareSupportCheck()) {
                Intent intent = new Intent(context,
                        CaptureActivity.class);
                intent.putExtra("isFont", isFront);
                context.startActivity(intent);
            } else {
                viewEvent.onCameraDenied();
            }
        } else {
            // Only a debug log; the caller gets no callback when setView has not been called.
            Log.d(TAG, "调用自定义视图识别前需调用setView(view)接口设置自定义视图");
        }
    }


    /**
     * 启动识别
     *
     * @param callBack 回调接口
     * @param context  上下文
     * @param isFront  正面还是背面
     */
    public void recognizeWithSide(IDCallBack callBack, Context context, boolean isFront) {
        // Same reset and launch sequence as the custom overload, but the outcome arrives later
        // through onCardDectected on the stored callBack.
        if (!isCustom) {
            this.callBack = callBack;
            this.isFront = isFront;
            this.result = null;
            this.status = -1;
            if (hardwareSupportCheck()) {
                Intent intent = new Intent(context,
                        CaptureActivity.class);
                intent.putExtra("isFont", isFront);
                context.startActivity(intent);
            } else {
                callBack.onCameraDenied();
            }
        } else {
            // Logged only; callers must call setView(null) before using the default page.
            Log.d(TAG, "调用setView(view)接口后，不能调用默认扫描页识别，可以传入空值以关闭自定义扫描页接口");
        }
    }


    /**
     * 上传身份证照片
     *
     * @param bitmap   图片
     */
    public void recPhoto(Bitmap bitmap, PhotoCallBack photoCallBack) {
        // Runs synchronously on the caller's thread; a null result from IDPhoto counts as failure,
        // and the original bitmap is returned to the caller.
        IDPhoto photo = new IDPhoto();
        EXIDCardResult result = photo.photoRec(bitmap);
        if (result != null) {
            photoCallBack.onPhotoRecSuccess(result);
        } else {
            photoCallBack.onPhotoRecFailed(bitmap);
        }
    }


    /**
     * 设置相机扫描的执行解析模式
     *
     * @param scanMode 扫描模式值
     */
    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    /**
     * 设置包名
     *
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    /**
     * 获取activity，仅自定义扫描页时返回
     */
    public Activity getActivity() {
        // Null in default mode and also before setmContext supplies the activity.
        if (isCustom) {
            if (activity != null) {
                return activity;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * 打开相册
     */
    public void openPhoto() {
        // A no-op unless custom mode is active and the capture activity has supplied its handler.
        if (isCustom) {
            if (recoHandler != null) {
                // 发送打开相册的信息
                Message message = recoHandler
                        .obtainMessage(1006);
                recoHandler.sendMessage(message);
            }
        }
    }

    /**
     * 停止识别
     */
    public void stopRecognize() {
        // Pause is cleared even without a handler, but viewEvent is dropped only after the stop
        // message 1002 is queued.
        if (isCustom) {
            Pause = false; // 暂停取消
            if (recoHandler != null) {
                Message message = recoHandler
                        .obtainMessage(1002);
                recoHandler.sendMessage(message);
                this.viewEvent = null;
            }
        }
    }

    /**
     * 继续识别
     *
     * @param isFront 正面还是背面
     */
    public void continueRecognizeWithSide(boolean isFront) {
        // Needs both a handler and a live viewEvent, so it does nothing after stopRecognize. The
        // view is refreshed with the new side before message 1004 is queued; the handler processes
        // it later on its own looper.
        if (isCustom) {
            Pause = false;
            if (recoHandler != null) {
                if (viewEvent != null) {
                    this.isFront = isFront;
                    viewEvent.refreshScanViewByRecoContnueWithSide(isFront);
                    // 启动卡片识别
                    Message message = recoHandler.obtainMessage(1004);
                    recoHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 暂停识别
     *
     * @param isStopCamera 是否关闭相机
     */
    public void pauseRecognizeWithStopStream(boolean isStopCamera) {
        // Pause is set and the view notified even when no handler exists; isStopCamera travels
        // boxed as the message obj of code 1005.
        if (isCustom) {
            if (viewEvent != null) {
                Pause = true;
                viewEvent.onPauseRecognize();
                if (recoHandler != null) {
                    // 发消息停止预览
                    Message message = recoHandler.obtainMessage(1005, isStopCamera);
                    recoHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 打开闪光灯
     *
     * @param torch 闪光灯状态
     */
    public void setFlash(boolean torch) {
        // The torch flag travels as the message obj of code 1007; in default mode or without a
        // handler the call has no effect.
        if (isCustom) {
            if (recoHandler != null) {
                // 闪光灯开关
                Message message = recoHandler.obtainMessage(1007,
                        torch);
                recoHandler.sendMessage(message);
            }
        }
    }


    /**
     * 自定义扫描边线
     *
     * @param resources 当前prentActivity的resources
     * @param id        引用的资源id
     */
    public void setScanLine(Resources resources, int id) {
        // Ignored in custom mode. decodeResource returns null for data it cannot decode; the flag
        // is set true only for a non-null bitmap, and an exception sets it false.
        if (!isCustom) {
            try {
                scanLine = BitmapFactory.decodeResource(resources, id);
                if (scanLine != null) {
                    hasScanLine = true;
                }
            } catch (Exception e) {
                hasScanLine = false;
            }
        }
    }

    /**
     * 自定义flash图标
     *
     * @param resources   当前prentActivity的resources
     * @param FlashOnIcon 打开闪光灯的图标
     * @param FlashIcon   关闭闪光灯的图标
     */
    public void setFlashIcon(Resources resources, int FlashOnIcon, int FlashIcon) {
        if (!isCustom) {
            try {
                // Both bitmaps must decode for hasFlashIcon to become true, since the page
                // switches between the two states.
                flashOnIcon = BitmapFactory.decodeResource(resources, FlashOnIcon);
                flashIcon = BitmapFactory.decodeResource(resources, FlashIcon);
                if ((flashIcon != null) && (flashOnIcon != null)) {
                    hasFlashIcon = true;
                }
            } catch (Exception e) {
                hasFlashIcon = false;
            }
        }
    }

    /**
     * 自定义添加图片图标
     *
     * @param resources 当前prentActivity的resources
     * @param id        引用的资源id
     */
    public void setPhotoIcon(Resources resources, int id) {
        if (!isCustom) {
            try {
                // Photo.draw uses this bitmap whenever hasPhotoIcon is true, instead of decoding
                // the packaged drawable.
                photoIcon = BitmapFactory.decodeResource(resources, id);
                if (photoIcon != null) {
                    hasPhotoIcon = true;
                }
            } catch (Exception e) {
                hasPhotoIcon = false;
            }
        }
    }

    /**
     * 自定义后退图标
     *
     * @param resources 当前prentActivity的resources
     * @param id        引用的资源id
     */
    public void setBackIcon(Resources resources, int id) {
        if (!isCustom) {
            try {
                backIcon = BitmapFactory.decodeResource(resources, id);
                if (backIcon != null) {
                    hasBackIcon = true;
                }
            } catch (Exception e) {
                hasBackIcon = false;
            }
        }
    }


    /**
     * 上传图片时，是否采用原始图片
     *
     * @param useOriginalImg
     */
    public void setPhotoRecUseOriginalImg(boolean useOriginalImg) {
        // Read through isPhotoRecUseOriginalImg; stored as given.
        this.photoRecUseOriginalImg = useOriginalImg;
    }


    /**
     * 扫描框线条颜色
     *
     * @param scanFrameColor 扫描框线条颜色
     */
    public void setScanFrameColor(int scanFrameColor) {
        // Stored as given; getScanFrameColor forces the alpha to opaque when it is read.
        this.scanFrameColor = scanFrameColor;
    }

    /**
     * tip提示文字大小
     *
     * @param textSize 文字大小
     */
    public void setTipTextSize(int textSize) {
        this.tipTextSize = textSize;
    }

    /**
     * tip提示文字正确颜色
     *
     * @param tipRightColor 文字正确颜色
     */
    public void setTipRightColor(int tipRightColor) {
        this.tipRightColor = tipRightColor;
    }

    /**
     * tip提示文字错误颜色
     *
     * @param tipErrorColor 错误颜色
     */
    public void setTipErrorColor(int tipErrorColor) {
        this.tipErrorColor = tipErrorColor;
    }

    /**
     * tip提示文字正确文案
     *
     * @param tipFrontRightText 提示文字
     */
    public void setTipFrontRightText(String tipFrontRightText) {
        this.tipFrontRightText = tipFrontRightText;
    }

    /**
     * tip提示文字错误文案
     *
     * @param tipFrontErrorText 提示文字
     */
    public void setTipFrontErrorText(String tipFrontErrorText) {
        this.tipFrontErrorText = tipFrontErrorText;
    }

    /**
     * tip提示文字正确文案
     *
     * @param tipBackRightText 提示文字
     */
    public void setTipBackRightText(String tipBackRightText) {
        this.tipBackRightText = tipBackRightText;
    }

    /**
     * tip提示文字错误文案
     *
     * @param tipBackErrorText 提示文字
     */
    public void setTipBackErrorText(String tipBackErrorText) {
        this.tipBackErrorText = tipBackErrorText;
    }

    /************************************** 默认扫描页设置函数 **************************************/

    /**
     * 是否显示照片
     *
     * @param isShow 是/否
     */
    public void setShowPhoto(boolean isShow) {
        // Default true; read through isShowPhoto.
        this.showPhoto = isShow;
    }

    /**
     * 是否显示logo
     *
     * @param isShow 是/否
     */
    public void setShowLogo(boolean isShow) {
        // Default true; read through isShowLogo.
        this.showLogo = isShow;
    }

    /************************************** 默认扫描页设置函数 **************************************/

}
