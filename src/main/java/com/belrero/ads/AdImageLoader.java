package com.belrero.ads;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Puts an ad image into its view: a drawable directly, an address through Picasso with the
 * transformation applied.
 */
public class AdImageLoader {

    public void load(AdImage image, ImageView view, Transformation transformation) {
        if (image.drawable != null) {
            view.setImageDrawable(image.drawable);
        } else if (image.uri != null) {
            RequestCreator request = Picasso.get().load(image.uri);
            if (transformation != null) {
                request = request.transform(transformation);
            }
            request.into(view);
        }
    }
}
