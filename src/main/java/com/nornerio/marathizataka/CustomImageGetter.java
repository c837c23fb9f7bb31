package com.nornerio.marathizataka;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.URL;

public final class CustomImageGetter implements Html.ImageGetter {
    private final Context context;
    private final int maxWidth;

    public CustomImageGetter(Context context, int maxWidth) {
        this.context = context;
        this.maxWidth = maxWidth;
    }

    /**
     * Loads the image at the given URL synchronously and scales it by an integer factor of maxWidth;
     * the logo stays as the first level and is returned alone if anything fails.
     */
    @Override
    public Drawable getDrawable(String source) {
        try {
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            Drawable d = ContextCompat.getDrawable(this.context, R.drawable.logo);
            if (d != null) {
                levelListDrawable.addLevel(0, 0, d);
                levelListDrawable.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                try {
                    Drawable d2 = Drawable.createFromStream(new URL(source).openStream(), "src");
                    // Integer division: with maxWidth 1000 and a 300 px image, ratio is 3 and the
                    // image is drawn 900 by 3×height. An image wider than maxWidth gives ratio 0
                    // and zero-size bounds.
                    int ratio = this.maxWidth / d2.getIntrinsicWidth();
                    levelListDrawable.addLevel(1, 1, d2);
                    levelListDrawable.setBounds(0, 0, ratio * d2.getIntrinsicWidth(), ratio * d2.getIntrinsicHeight());
                    levelListDrawable.setLevel(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return levelListDrawable;
        } catch (Exception e2) {
            e2.printStackTrace();
            Drawable d3 = this.context.getResources().getDrawable(R.drawable.logo);
            return d3;
        }
    }
}
