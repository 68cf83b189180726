// Stand-in for the card-recognition engine's dalravex.idcard.IDPhoto (the engine is not served):
// there is no engine to read a card from a photo, so a photo is never recognised (null).
package dalravex.idcard;

import android.graphics.Bitmap;

import dalravex.exocrengine.EXIDCardResult;

class IDPhoto {

    EXIDCardResult photoRec(Bitmap bitmap) {
        return null;
    }
}
