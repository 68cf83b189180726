// Stand-in for the card-recognition engine's bank-card scan screen dalravex.bankcard.CardRecoActivity
// (the engine is not served): a plain Activity with no camera. It shows the custom scan view set on
// BankManager and recognises the card it is handed, no other: the intent extras EXTRA_PIC_PATH
// (the card picture, required) and EXTRA_NUMBERS (the card number), or a later recognize(Bundle)
// call with the same keys.
package dalravex.bankcard;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

public class CardRecoActivity extends Activity {

    public static final String EXTRA_PIC_PATH = "picPath";
    public static final String EXTRA_NUMBERS = "strNumbers";

    private Handler mHandler;

    Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1002 停止识别；1003 闪光灯：没有相机，无事可做
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1002) {
                    finish();
                }
                return true;
            }
        });
        BankManager manager = BankManager.getInstance();
        manager.setActivity(this);
        View view = manager.getView();
        if (manager.isUseView() && view != null) {
            // The same view is shown again on the next scan, so it leaves the last screen first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            setContentView(view);
        }
        recognize(getIntent().getExtras());
    }

    /**
     * 识别交给引擎的卡片：没有图片路径时什么也不识别。
     */
    public void recognize(Bundle card) {
        if (card == null || card.getString(EXTRA_PIC_PATH) == null) {
            return;
        }
        EXBankCardInfo cardInfo = new EXBankCardInfo();
        cardInfo.fullImage = BitmapFactory.decodeFile(card.getString(EXTRA_PIC_PATH));
        cardInfo.strNumbers = card.getString(EXTRA_NUMBERS);
        BankManager manager = BankManager.getInstance();
        manager.setCardInfo(cardInfo);
        manager.setSuccess(true);
        manager.callBackData();
    }

    // 没有相机预览可重启
    void restartPreview() {
    }

    // 没有相册识别引擎（BankPhoto 认不出照片）
    void startPhotoRec() {
    }
}
