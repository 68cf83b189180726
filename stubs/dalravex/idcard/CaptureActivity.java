// Stand-in for the card-recognition engine's ID-card scan screen dalravex.idcard.CaptureActivity
// (the engine is not served): a plain Activity with no camera. It shows the custom scan view set on
// IDCardManager and recognises the card it is handed, no other: the intent extras EXTRA_PIC_PATH
// (the card picture, required), EXTRA_NAME, EXTRA_CARD_NUM and EXTRA_VALID_DATE, or a later
// recognize(Bundle) call with the same keys (e.g. for the back side).
package dalravex.idcard;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import dalravex.engine.StandInScanActivity;
import dalravex.exocrengine.EXIDCardResult;

public class CaptureActivity extends StandInScanActivity {

    public static final String EXTRA_PIC_PATH = "picPath";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CARD_NUM = "cardnum";
    public static final String EXTRA_VALID_DATE = "validdate";

    @Override
    protected View attachToManager() {
        IDCardManager manager = IDCardManager.getInstance();
        manager.setmContext(this);
        return manager.getView();
    }

    /**
     * 识别交给引擎的卡片：没有图片路径时什么也不识别，暂停时也不识别。
     */
    @Override
    public void recognize(Bundle card) {
        IDCardManager manager = IDCardManager.getInstance();
        if (card == null || card.getString(EXTRA_PIC_PATH) == null || manager.isPause()) {
            return;
        }
        EXIDCardResult result = new EXIDCardResult();
        result.stdCardIm = BitmapFactory.decodeFile(card.getString(EXTRA_PIC_PATH));
        result.name = card.getString(EXTRA_NAME);
        result.cardnum = card.getString(EXTRA_CARD_NUM);
        result.validdate = card.getString(EXTRA_VALID_DATE);
        manager.setResult(result);
        manager.setStatus(0);
        if (manager.isCustom()) {
            manager.onCardDectectedCustom(true);
        } else {
            manager.onCardDectected();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        IDCardManager.getInstance().onBack();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IDCardManager.getInstance().setmContext(null);
    }
}
