/*
 * Stand-in for SmartImageView of the android-smart-image-view library, which no package registry
 * serves. It keeps just the members the app calls and hands the loading to universal-image-loader.
 */
package com.loopj.android.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, this);
    }
}
