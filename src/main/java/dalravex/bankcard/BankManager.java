/*
 * Singleton that holds the settings and shared state for a bank card camera scan and links the
 * caller's callback to CardRecoActivity. A caller sets colors, tip text, orientation and flags,
 * then calls recognize, which checks the camera and either starts the activity or reports
 * onCameraDenied. The activity registers through setActivity, which stores its handler;
 * stopRecognize and setFlash post messages to that handler, so they need setActivity to have run
 * first. Results return through callBackData, whose path depends on whether the callback also
 * implements ViewEvent.
 */
package dalravex.bankcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.UnsupportedEncodingException;

public class BankManager {

	private Handler recoHandler;
	private DataCallBack mDataCallBack;
	private CardRecoActivity activity;
	private ViewEvent mViewEvent;
	private View mView = null;
	private Context mContext;
	private supportOrientations supportOrientation = BankManager.supportOrientations.allSupport;
	/**
	 * Static and shared across scans: startDeteted creates it when null, setCardInfo replaces it,
	 * and callBackData clears it after a plain DataCallBack result.
	 */
	private static EXBankCardInfo manageCardInfo;
	private boolean useView = false;
	private boolean isPhoto = false;
	private boolean useLog = false;
	private int scanFrameColor = 0xff1a6cc7;
	private int scanTipColor = 0xff1a6cc7;
	private String scanTipText = "请将扫描线对准银行卡号";
	private int laserColor = 0xff1a6cc7;
	private boolean showLogo = true;
	private boolean showPhoto = true;
	private boolean bFilt = false;
	private boolean success = false;
	
	public static Bitmap fullCardImage;
	public static Bitmap markedCardImage;
	private static String packageName;
	public static final int ORIENTATION_PORTRAIT = 1;
	public static final int ORIENTATION_PORTRAIT_UPSIDE_DOWN = 2;
	public static final int ORIENTATION_LANDSCAPE_LEFT = 3;
	public static final int ORIENTATION_LANDSCAPE_RIGHT = 4;
	
	private BankManager() {
	}
	/**
	 * The holder class is initialized on the first getInstance call, so the single instance is
	 * created lazily, and JVM class initialization keeps that creation to one thread.
	 */
	private static class LazyHolder {
		private static BankManager INSTANE = new BankManager();
	}
	public static BankManager getInstance(){
		return LazyHolder.INSTANE;
	}
	
	void setPhoto(boolean isPhoto){
		this.isPhoto = isPhoto;
	}
	
	boolean isUseLog() {
		return useLog;
	}

	public void setUseLog(boolean useLog) {
		this.useLog = useLog;
	}

	public static String getPackageName() {
		return packageName;
	}
	
	boolean isShowPhoto() {
		return showPhoto;
	}

	public void setShowPhoto(boolean showPhoto) {
		this.showPhoto = showPhoto;
	}

	public enum supportOrientations{
		/**
		 * 仅支持竖直方向
		 */
		onlyPortrait,
		/**
		 * 仅支持横向，左侧
		 */
		onlyLandscapeLeft,
		/**
		 * 支持全部方向
		 */
		allSupport,
	}
	
	/**
	 * Check for the presence of the camera
	 * 
	 */
	public static boolean hardwareSupportCheck() {
		boolean bSupport = true;

		Camera camera = null;
		// Returns true only when open, getParameters and setParameters all succeed; if open
		// throws, camera stays null and the method returns false early.
		try {
			camera = Camera.open();

			Camera.Parameters params = camera.getParameters();
			camera.setParameters(params);
			params = null;
		} catch (Exception e) {
			bSupport = false;
		}

		if (camera == null) {
			return false;
		}

		// The opened camera is released on both paths, including when getParameters or
		// setParameters throws after open.
		if (bSupport == true) {
			camera.release();
			camera = null;
			return true;
		}

		camera.release();
		camera = null;
		return false;
	}

	/**
	 * 获取扫描线的颜色
	 * 
	 * @return
	 */
	int getLaserColor() {
		// OR-ing in a full alpha byte lets callers pass plain 0xRRGGBB values, e.g. 0x1a6cc7
		// becomes 0xff1a6cc7, which is opaque.
		return laserColor | 0xff000000;
	}

	/**
	 * 获取文字说明
	 * 
	 * @return
	 */
	String getScanTipText() {
		return scanTipText;
	}

	/**
	 * 获取文字颜色
	 * 
	 * @return
	 */
	int getScanTipColor() {
		return scanTipColor | 0xff000000;
	}

	/**
	 * 获取扫描框的颜色
	 * 
	 * @return
	 */
	int getScanFrameColor() {
		return scanFrameColor | 0xff000000;
	}
	
	/**
	 * 设置结果是否为成功状态
	 */
	void setSuccess(boolean success){
		this.success = success;
	}

	private void startDeteted() {
		// The card info object exists before the activity starts, so the scan has an object to
		// fill.
		if (manageCardInfo == null)
			manageCardInfo = new EXBankCardInfo();

		if (hardwareSupportCheck()) {
			// 调用活动
			Intent intent = new Intent(mContext,
					CardRecoActivity.class);
			mContext.startActivity(intent);
		} else {
			// 不支持摄像头
			mDataCallBack.onCameraDenied();
		}
	}

	void setCardInfo(EXBankCardInfo cardInfo) {
		manageCardInfo = cardInfo;
	}

	/**
	 * 返回扫描结果
	 */
	void callBackData() {
		// With a ViewEvent callback the preview restarts and the card info and success flag are
		// kept, so scanning can continue. Otherwise recognition stops, the result is delivered,
		// and then the card info is cleared, so getCardInfo must be read inside
		// onBankCardDetected.
		if (mDataCallBack instanceof ViewEvent) {
			activity.restartPreview();
			mDataCallBack.onBankCardDetected(success);
		} else {
			stopRecognize();
			mDataCallBack.onBankCardDetected(success);

			manageCardInfo = null;
			setSuccess(false);
		}
	}
	/**
	 * 返回是否显示logo的标志
	 * 
	 * @return
	 */
	boolean getLogo() {
		return showLogo;
	}
	
	/**
	 * 过滤标志
	 * 
	 * @return
	 */
	boolean getFilt() {
		return bFilt;
	}
	
	/**
	 * 调用底部相册
	 */
	public void openPhoto(){
		
		activity.startPhotoRec();
		
	}
	
	/**
	 * 相册照片识别
	 * 
	 * @param bm
	 * @return
	 */
	public EXBankCardInfo recPhoto(Bitmap bm){
		EXBankCardInfo cardInfo = null;
		// Gallery recognition runs through BankPhoto on the calling thread and does not use the
		// camera activity or its handler.
		BankPhoto photo = new BankPhoto();  
		cardInfo = photo.photoRec(bm);  

		return cardInfo;
	}

	/**
	 * 停止识别
	 */
	public void stopRecognize() {
		// Message 1002 goes to the activity handler; recoHandler is only set by setActivity, so
		// calling this earlier fails with a null handler.
		Message msg = recoHandler.obtainMessage(1002);
		recoHandler.sendMessage(msg);
	}
	
	/**
	 * 打开或关闭闪光灯
	 * 
	 * @param bFlashLightOpenOrClose
	 */
	public void setFlash(boolean bFlashLightOpenOrClose) {
		// The flash state travels boxed as the message object alongside code 1003.
		Message msg = recoHandler.obtainMessage(1003,
				Boolean.valueOf(bFlashLightOpenOrClose));
		recoHandler.sendMessage(msg);
	}

	void setActivity(CardRecoActivity cardRecoActivity) {
		this.activity = cardRecoActivity;
		// The handler is read once here, so later control messages go to this activity's handler
		// until another activity registers.
		recoHandler = activity.getmHandler();
	}

	public void setView(View view) {
		this.mView = view;
		useView = true;
	}

	View getView() {
		return mView;
	}

	Rect getRectByOrientation(int orientation) {

		// mViewEvent is set only when recognize received a ViewEvent callback; with a plain
		// DataCallBack it stays null.
		return mViewEvent.getRectByOrientation(orientation);

	}

	void invalideView(int OrientationState) {
		mViewEvent.invalideView(OrientationState);
	}

	boolean isUseView() {
		return useView;
	}

	/**
	 * 配置是否显示银行卡正面（卡片logo等显示）
	 * 
	 */
	public void showLogo(boolean state) {

		this.showLogo = state;
	}
	/**
	 * 配置是否显示过滤光标
	 * @param state
	 */
	public void bankFilt(boolean state){
		this.bFilt = state;
	}
	/**
	 * 扫描框颜色
	 * @param rgb
	 */
	public void setScanFrameColor(int rgb){
		scanFrameColor = rgb;
	}
	/**
	 * 扫描线的颜色
	 * @param rgb
	 */
	public void setLaserColor(int rgb){
		laserColor = rgb;
	}
	/**
	 * 配置标识说明的文字
	 * @param str
	 */
	public void setScanTipText(String str){
		scanTipText = str;
	}
	/**
	 * 标识说明文字颜色
	 */
	public void setScanTipColor(int rgb){
		scanTipColor = rgb;
	}

	public Bitmap getMarkedCardImage() {
		return markedCardImage;
	}

	public static void setPackageName(String packageName) {
		BankManager.packageName = packageName;
	}
	
	/**
	 * 识别调用
	 * 
	 * @param dataCallBack
	 *            回调
	 */
	public void recognize(DataCallBack dataCallBack, Context context) {
		// The context is kept and used later by startDeteted to launch the activity.
		this.mContext = context;
		this.mDataCallBack = dataCallBack;
		
		// 判断用户实现了哪种回调
		if (dataCallBack instanceof ViewEvent) {
			mViewEvent = (ViewEvent) dataCallBack;
		}
		
		startDeteted();
	}
	
	/**
	 * 银行卡信息
	 */
	public EXBankCardInfo getCardInfo() {
		return manageCardInfo;
	}
	
	public Bitmap getFullCardImage() {
		return fullCardImage;
	}
	
	/**
	 * 获取版本号
	 * 
	 * @return
	 */
	public String getSDKVersion() {
		String strVersion = "";
		byte[] byteVersion = new byte[128];
		// A zero result means the native side filled the 128-byte buffer; any other result returns
		// an empty string.
		int nResult = EXBankCardReco.nativeGetVersion(byteVersion);
		if (nResult == 0) {
			try {
				// Only the bytes before the first zero byte are decoded, so unused trailing
				// bytes are left out of the returned string.
				int nLen = 0;
				while (nLen < byteVersion.length && byteVersion[nLen] != 0) {
					nLen++;
				}
				// The bytes are decoded as GB2312; if that charset is unavailable, the stack trace
				// is printed and the empty string is returned.
				strVersion = new String(byteVersion, 0, nLen, "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return strVersion;
	}
	
	
  /**
	 * 配置支持的识别方向
	 * @param requestedOrientation
	 */
	public void setRecoSupportOrientation(supportOrientations requestedOrientation){
		// Read back by getSupportOrientation; defaults to allSupport until this is called.
		supportOrientation = requestedOrientation;
	}
	
	supportOrientations getSupportOrientation(){
	    return supportOrientation;
		
	}
}
