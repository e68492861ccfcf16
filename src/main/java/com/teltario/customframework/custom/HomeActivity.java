/*
 * Main screen built on BaseAdActivity: a five-column grid of "top" feed ads plus buttons to open
 * the main screen, show "hot" ads, rate or share the app, and exit. The grid stays empty until
 * onContentLoaded fills it from the local ad store. Back and the exit button both open
 * DialogActivity with request code 99. Only RESULT_OK for that code clears the stored ads and
 * finishes, so a cancelled dialog leaves the user here.
 */
package com.teltario.customframework.custom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.teltario.customframework.R;
import com.teltario.customframework.custom.adapter.FeedAdAdapter;
import com.teltario.customframework.custom.advertise.DialogActivity;
import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;

import java.util.List;

public class HomeActivity extends BaseAdActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    TextView adsByLabel;
    View startAppButton, hotAppsButton, writeReviewButton, shareAppsButton;
    View exitAppButton;

    private FeedAdAdapter adAdapter;
    private List<FeedAd> feedAds;
    private SqliteFeedAdStore feedAdDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        recyclerView = findViewById(R.id.recycler_view);
        adsByLabel = findViewById(R.id.ads_by_ny_apps);

        startAppButton = findViewById(R.id.start_app_btn);
        hotAppsButton = findViewById(R.id.hot_apps_btn);
        writeReviewButton = findViewById(R.id.write_review_btn);
        shareAppsButton = findViewById(R.id.share_apps_btn);
        exitAppButton = findViewById(R.id.exit_app_btn);

        startAppButton.setOnClickListener(this);
        hotAppsButton.setOnClickListener(this);
        writeReviewButton.setOnClickListener(this);
        shareAppsButton.setOnClickListener(this);
        exitAppButton.setOnClickListener(this);

        // set adapter
        feedAdDao = new SqliteFeedAdStore(this);

        GridLayoutManager layout = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);

        adAdapter = new FeedAdAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the list last passed to the adapter in onContentLoaded. Both must refer to
                // the same list for positions to match.
                openInMarket(HomeActivity.this, feedAds.get(position).getPackageId());
            }
        });

        recyclerView.setAdapter(adAdapter);
    }

    public static void openInMarket(Context context, String packageId) {
        try {
            // Tries the store's market: scheme first and falls back to the web URL when no
            // activity handles it. For example, packageId "a.b" gives .../details?id=a.b.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
        }
    }

    public void openMainScreen() {
        try {
            Intent intent = new Intent();
            // An implicit intent limited to the application_id package with a custom action. If no
            // matching activity exists, a toast is shown instead.
            intent.setPackage(getString(R.string.application_id));
            intent.setAction("com.teltario.MainScreen");
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }

    public void showHotApps() {

        Intent intent = new Intent(HomeActivity.this, CustomAdViewDialog.class);
        intent.putExtra("category", "hot");

        // Reuses code 99, but CustomAdViewDialog's back and pause paths set RESULT_CANCELED, so
        // returning from them does not clear the ads or finish this activity.
        startActivityForResult(intent, 99);
    }

    public void rateApp() {

        String applicationId = getResources().getString(R.string.application_id);

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    public void shareApp() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));

        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }

    public void showExitDialog() {

        Intent intent = new Intent(HomeActivity.this, DialogActivity.class);
        intent.putExtra("category", "new");

        startActivityForResult(intent, 99);
    }

    @Override
    public void onContentLoaded() {
        super.onContentLoaded();
        recyclerView.setVisibility(View.VISIBLE);

        // Reloads the "top" category each time the hook fires and replaces the previous list.
        feedAds = feedAdDao.loadAdsForCategory("top");
        adAdapter.setFeedAds(feedAds);

        // The attribution label is shown only when at least one ad is listed.
        if (feedAds.size() > 0) {
            adsByLabel.setVisibility(View.VISIBLE);
        } else {
            adsByLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(HomeActivity.this, DialogActivity.class);
        intent.putExtra("category", "new");

        // Back does not leave directly; the activity closes only when DialogActivity returns
        // RESULT_OK.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 99) {

            // Stored ads are cleared before finishing, so the next launch starts with none stored.
            feedAdDao.clearAds();
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.start_app_btn) {
            openMainScreen();

        } else if (id == R.id.hot_apps_btn) {
            showHotApps();

        } else if (id == R.id.write_review_btn) {
            rateApp();

        } else if (id == R.id.share_apps_btn) {
            shareApp();

        } else if (id == R.id.exit_app_btn) {
            showExitDialog();
        }
    }
}
