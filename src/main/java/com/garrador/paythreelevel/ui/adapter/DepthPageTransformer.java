/*
 * Animates ViewPager pages with a depth effect: pages on the left move as usual, while the page on
 * the right stays in place, fading in and growing from 75% size.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer{

    private  static  final  float  MIN_SCALE=0.75f;

    @Override
    public void transformPage(View page, float position) {

        int pageWidth= page.getWidth();

        if (position<-1){

            page.setAlpha(0);
        }else if (position<=0){ // [-1,0]
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }else if (position<=1){// [0,1]
            page.setAlpha(1-position);
            page.setTranslationX(pageWidth * -position);

            float  scaleFactor=MIN_SCALE + (1-MIN_SCALE)*(1-Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }else{ // (1:+无穷大]
            page.setAlpha(0);

        }

    }
}
