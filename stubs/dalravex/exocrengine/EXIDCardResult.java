// Stand-in for the card-recognition engine's dalravex.exocrengine.EXIDCardResult (the engine is not
// served): an ID-card result, holding only what the scan was handed.
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {

    public String name;
    public String cardnum;
    // 有效期 "开始-结束"
    public String validdate;
    public Bitmap stdCardIm;

    public EXIDCardResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cardnum);
        dest.writeString(validdate);
        dest.writeParcelable(stdCardIm, flags);
    }
}
