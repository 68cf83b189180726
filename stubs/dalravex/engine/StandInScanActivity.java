// Not part of the card-recognition engine: the shared base of its two stand-in scan screens
// (dalravex.bankcard.CardRecoActivity, dalravex.idcard.CaptureActivity). A plain Activity with no
// camera: it shows the custom scan view its manager holds and recognises the card in its extras.
package dalravex.engine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

public abstract class StandInScanActivity extends Activity {

    private Handler mHandler;

    public Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1002 停止识别；其余（继续、暂停、相册、闪光灯）：没有相机，无事可做
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1002) {
                    finish();
                }
                return true;
            }
        });
        View view = attachToManager();
        if (view != null) {
            // The same view is shown again on the next scan, so it leaves the last screen first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            setContentView(view);
        }
        recognize(getIntent().getExtras());
    }

    /**
     * 把本界面交给管理器（它从 getmHandler() 取控制消息的 Handler）；返回要显示的自定义扫描 View，没有时为 null
     */
    protected abstract View attachToManager();

    public abstract void recognize(Bundle card);
}
