/*
 * Contract for saving fetched ads and reading back active or category-specific ads.
 */
package com.teltario.customframework.custom.dao;

import java.util.List;

public interface FeedAdStore {

    List<FeedAd> saveAds(List<FeedAd> ads);

    List<FeedAd> loadActiveAds();

    List<FeedAd> loadAdsForCategory(String category);
}
