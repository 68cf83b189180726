// Stand-in for the card-recognition engine's bank-card scan screen dalravex.bankcard.CardRecoActivity
// (the engine is not served): a plain Activity with no camera. It shows the custom scan view set on
// BankManager and recognises the card it is handed, no other: the intent extras EXTRA_PIC_PATH
// (the card picture, required) and EXTRA_NUMBERS (the card number), or a later recognize(Bundle)
// call with the same keys.
package dalravex.bankcard;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import dalravex.engine.StandInScanActivity;

public class CardRecoActivity extends StandInScanActivity {

    public static final String EXTRA_PIC_PATH = "picPath";
    public static final String EXTRA_NUMBERS = "strNumbers";

    @Override
    protected View attachToManager() {
        BankManager manager = BankManager.getInstance();
        manager.setActivity(this);
        return manager.isUseView() ? manager.getView() : null;
    }

    /**
     * 识别交给引擎的卡片：没有图片路径时什么也不识别。
     */
    @Override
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
