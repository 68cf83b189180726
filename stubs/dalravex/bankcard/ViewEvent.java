// Stand-in for the card-recognition engine's dalravex.bankcard.ViewEvent (the engine is not
// served): a custom bank-card scan view that also takes the scan's results.
package dalravex.bankcard;

import android.graphics.Rect;

public interface ViewEvent extends DataCallBack {

    Rect getRectByOrientation(int orientation);

    void invalideView(int orientation);
}
