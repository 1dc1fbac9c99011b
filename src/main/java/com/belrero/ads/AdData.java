/*
 * Abstract content of one ad, so that handles and views read the headline, body, images, rating
 * and the rest the same way whatever served the ad. destroy does nothing unless a subclass
 * overrides it.
 */
package com.belrero.ads;

import java.util.List;

/**
 * The content of one ad, whatever served it.
 */
abstract class AdData {

    abstract void prepare();

    abstract void bindView(AdViewHolder holder);

    abstract boolean hasVideo();

    abstract CharSequence getHeadline();

    abstract CharSequence getBody();

    abstract CharSequence getCallToAction();

    abstract AdImage getIcon();

    abstract List<AdImage> getImages();

    abstract CharSequence getPrice();

    abstract Double getStarRating();

    abstract CharSequence getStore();

    abstract String getAdvertiser();

    void destroy() {
    }
}
