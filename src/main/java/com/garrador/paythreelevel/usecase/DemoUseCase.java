package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Placeholder use case. Every index, including unknown ones, reaches the empty default branch.
 */
public class DemoUseCase extends UseCase {

    public DemoUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {
        // Passing null still throws NullPointerException, even though this switch has only a
        // default branch.
        switch (requestIndex) {
            default:
                break;
        }
    }

}
