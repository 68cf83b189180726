package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * The execute method here has an empty body.
 */
public class EditAddressCase extends UseCase {
    public EditAddressCase(Context context) {
        super(context);
    }

    /**
     * Every index is ignored, null included, and no request is ever sent.
     */
    @Override
    public void execute(RequestIndex requestIndex) {
    }
}
