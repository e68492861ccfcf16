package com.teltario.customframework.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdStoreTest {

    private SqliteFeedAdStore store;

    private static FeedAd ad(String id, String category, int priority, boolean urgent, boolean delete) {
        return new FeedAd(id, id, urgent, null, null, priority, delete, category, false);
    }

    private static List<String> ids(List<FeedAd> ads) {
        List<String> ids = new ArrayList<>();
        for (FeedAd ad : ads) ids.add(ad.getPackageId());
        return ids;
    }

    @Before
    public void fill() {
        store = new SqliteFeedAdStore(RuntimeEnvironment.getApplication());
        store.saveAds(Arrays.asList(ad("top.b", "top", 2, false, false), ad("top.a", "top", 1, false, false),
                ad("top.gone", "top", 0, true, true), ad("hot.urgent", "hot", 5, true, false),
                ad("new.urgent", "new", 3, true, false)));
    }

    @Test
    public void categoryAdsLeaveOutDeletedAndFollowPriority() {
        assertEquals(Arrays.asList("top.a", "top.b"), ids(store.loadAdsForCategory("top")));
        assertEquals(Arrays.asList("top.a", "top.b", "new.urgent", "hot.urgent"), ids(store.loadActiveAds()));
    }

    @Test
    public void emptyCategoryFallsBackToUrgentAds() {
        assertEquals(Arrays.asList("new.urgent", "hot.urgent"), ids(store.loadAdsForCategory("games")));
    }

    @Test
    public void savingAgainReplacesByPackageAndClearEmpties() {
        store.saveAds(Arrays.asList(ad("top.a", "top", 9, false, true)));
        assertEquals(Arrays.asList("top.b"), ids(store.loadAdsForCategory("top")));
        store.clearAds();
        assertTrue(store.loadAdsForCategory("top").isEmpty());
    }
}
