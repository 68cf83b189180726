// Stand-in for the card-recognition engine's dalravex.bankcard.BankPhoto (the engine is not
// served): there is no engine to read a card from a photo, so a photo is never recognised (null).
package dalravex.bankcard;

import android.graphics.Bitmap;

class BankPhoto {

    EXBankCardInfo photoRec(Bitmap bitmap) {
        return null;
    }
}
