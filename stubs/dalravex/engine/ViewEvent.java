// Stand-in for the card-recognition engine's dalravex.engine.ViewEvent (the engine is not served):
// the custom ID-card scan view, told by IDCardManager what the scan is doing.
package dalravex.engine;

import android.os.Parcelable;

public interface ViewEvent {

    /**
     * 识别结果，识别失败时为 null
     */
    void onCardDetected(Parcelable result);

    void onCameraDenied();

    void onTimeOut();

    void refreshScanViewByRecoContnueWithSide(boolean isFront);

    void onBack();

    void onLightChanged(float lux);

    void onPauseRecognize();

    void onRecoErrorWithWrongSide();
}
