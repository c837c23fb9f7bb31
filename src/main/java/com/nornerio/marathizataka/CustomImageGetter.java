package com.nornerio.marathizataka;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class CustomImageGetter implements Html.ImageGetter {
    private final Context context;
    private final int maxWidth;

    public CustomImageGetter(Context context, int maxWidth) {
        this.context = context;
        this.maxWidth = maxWidth;
    }

    /**
     * Loads the image at the given URL synchronously and scales it by an integer factor of maxWidth,
     * or down to maxWidth when it is wider;
     * the logo stays as the first level and is returned alone if anything fails.
     */
    @Override
    public Drawable getDrawable(String source) {
        try {
            LevelListDrawable levelListDrawable = new LevelListDrawable();
            Drawable logo = ContextCompat.getDrawable(this.context, R.drawable.logo);
            if (logo != null) {
                levelListDrawable.addLevel(0, 0, logo);
                levelListDrawable.setBounds(0, 0, logo.getIntrinsicWidth(), logo.getIntrinsicHeight());
                try {
                    Drawable image;
                    try (InputStream in = new URL(source).openStream()) {
                        image = Drawable.createFromStream(in, "src");
                    }
                    // With maxWidth 1000 a 300 px image is enlarged by a whole step, to 900 by
                    // 3×height; an image wider than maxWidth is scaled down to it.
                    float ratio = image.getIntrinsicWidth() > this.maxWidth
                            ? (float) this.maxWidth / image.getIntrinsicWidth()
                            : this.maxWidth / image.getIntrinsicWidth();
                    levelListDrawable.addLevel(1, 1, image);
                    levelListDrawable.setBounds(0, 0, (int) (ratio * image.getIntrinsicWidth()), (int) (ratio * image.getIntrinsicHeight()));
                    levelListDrawable.setLevel(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return levelListDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            return this.context.getResources().getDrawable(R.drawable.logo);
        }
    }
}
