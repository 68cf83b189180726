// Stand-in for the card-recognition engine's dalravex.bankcard.EXBankCardInfo (the engine is not
// served): a bank-card result, holding only what the scan was handed.
package dalravex.bankcard;

import android.graphics.Bitmap;

public class EXBankCardInfo {

    // 卡号
    public String strNumbers;
    // 整张卡片图
    public Bitmap fullImage;

    public EXBankCardInfo() {
    }
}
