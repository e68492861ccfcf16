package com.teltario.customframework.custom.advertise;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.teltario.customframework.R;
import com.teltario.customframework.custom.HomeActivity;
import com.teltario.customframework.custom.OnItemClickListener;
import com.teltario.customframework.custom.adapter.FeedAdAdapter;
import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;

import java.util.List;

/**
 * Exit confirmation showing the ads of the category passed in the "category" extra. Exit finishes
 * with RESULT_OK; cancel and back finish with RESULT_CANCELED.
 */
public class DialogActivity extends AppCompatActivity {

    private List<FeedAd> feedAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);

        feedAds = new SqliteFeedAdStore(this).loadAdsForCategory(getIntent().getStringExtra("category"));

        RecyclerView recyclerView = findViewById(R.id.custom_ad_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        FeedAdAdapter adapter = new FeedAdAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeActivity.openInMarket(DialogActivity.this, feedAds.get(position).getPackageId());
            }
        });
        adapter.setFeedAds(feedAds);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
