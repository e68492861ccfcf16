/*
 * Activity shown as a dialog that lists the stored feed ads for the category passed in the
 * "category" extra, in a four-column grid. Tapping an ad opens its package in the store through
 * HomeActivity.openInMarket. Back and pausing both set RESULT_CANCELED and finish, so leaving
 * through those paths does not trigger the clear-and-finish branch in
 * HomeActivity.onActivityResult.
 */
package com.teltario.customframework.custom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.teltario.customframework.R;
import com.teltario.customframework.custom.adapter.FeedAdAdapter;
import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;

import java.util.List;

public class CustomAdViewDialog extends android.support.v7.app.AppCompatActivity {

    private RecyclerView recyclerView;
    private List<FeedAd> feedAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        final String category = getIntent().getStringExtra("category");
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_custom_ad_view);

        Button negativeButton = findViewById(R.id.negative_button);

        recyclerView = findViewById(R.id.custom_ad_recycler);

        SqliteFeedAdStore adsDatabaseHelper = new SqliteFeedAdStore(this);
        // Kept as a field because the click listener looks up items by adapter position in this
        // same list.
        feedAds = adsDatabaseHelper.loadAdsForCategory(category);

        setupRecyclerView();

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {

        GridLayoutManager layout = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);

        FeedAdAdapter adapter = new FeedAdAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // on ad clicked
                HomeActivity.openInMarket(CustomAdViewDialog.this, feedAds.get(position).getPackageId());
            }
        });

        adapter.setFeedAds(feedAds);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setResult(RESULT_CANCELED);
        // Any pause closes the dialog, including the one caused by opening the store after a tap.
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
