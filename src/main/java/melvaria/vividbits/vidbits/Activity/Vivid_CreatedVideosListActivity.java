/*
 * Lists the videos saved in the app's files directory under Tik Kik/Created as a two-column grid,
 * and opens a player when one is tapped. onCreate binds the layout, stores this activity in the
 * static instance, loads one banner when online and wires the back and create buttons. onResume
 * rebuilds videoList from disk each time the screen returns, reading each video's height and
 * width, so new creations appear without a restart. A tap reaches onVideoClick from
 * CreatedVideoAdapter, and openPlayer passes the file path to ViVid_PlayCreatedVideoActivity in
 * the videoFilePath extra.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.video.status.adapter.CreatedVideoAdapter;
import app.video.status.databinding.ActivityMyVideosBinding;
import app.video.status.utils.FileComparator;
import app.video.status.utils.ParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import melvaria.vividbits.vidbits.models.Vid_MyCreationVideoData;

public class Vivid_CreatedVideosListActivity extends AppCompatActivity implements CreatedVideoAdapter.VideoClickListener {
    public ActivityMyVideosBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * Set in onCreate before the first onResume, which reads it for the files directory and the
     * adapter.
     */
    public static Vivid_CreatedVideosListActivity instance;
    /**
     * Cleared and refilled on every onResume, and this same list object is handed to the adapter.
     */
    public ArrayList<Vid_MyCreationVideoData> videoList = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager;
    public MediaMetadataRetriever retriever;
    public CreatedVideoAdapter adapter;
    public AdView bannerAdView;
    public ProgressDialog progressDialog;

    public static void openPlayer(Vivid_CreatedVideosListActivity activity, Vid_MyCreationVideoData video) {
        activity.startActivity(new Intent(activity, ViVid_PlayCreatedVideoActivity.class)
                .putExtra("videoFilePath", video.getFilePath()));
    }

    @Override
    public void onVideoClick(Vid_MyCreationVideoData video) {
        openPlayer(this, video);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Clearing first keeps repeated resumes from listing the same file twice.
        this.videoList.clear();

        String path = instance.getFilesDir().toString() + File.separator + "Tik Kik";

        File downloadPath = new File(path);
        if (!downloadPath.exists()) {
            // Each folder level is created if missing, so on first run listFiles below usually
            // finds an empty directory.
            downloadPath.mkdir();
        }
        File downloadPath1 = new File(downloadPath, "Created");
        if (!downloadPath1.exists()) {
            downloadPath1.mkdir();
        }
        // mainDirectory names the same folder as downloadPath1, so mkdirs here only acts if the
        // earlier mkdir calls did not create it.
        String DirectoryName = downloadPath1.getAbsolutePath() + File.separator;
        File mainDirectory = new File(DirectoryName);
        if (!mainDirectory.exists()) {
            mainDirectory.mkdirs();
        }
        File shortvideoMediaStorageDir = mainDirectory;
        // listFiles returns null if the path is not a readable directory, and both null checks
        // below then skip sorting and listing.
        File[] fList = shortvideoMediaStorageDir.listFiles();
        if (fList != null) {
            // The order set by FileComparator is the order in which cells appear in the grid.
            Arrays.sort(fList, FileComparator.INSTANCE);
        }

        if (fList != null && fList.length > 0) {
            for (File f : fList) {
                // Only names ending in .mp4 or .3gp are kept, and the match is case-sensitive, so
                // clip.MP4 is skipped.
                if (!(f == null || f.getAbsolutePath() == null || f.getAbsolutePath().isEmpty()) && (
                        f.getName().endsWith(".mp4") || f.getName().endsWith(".3gp"))) {

                    retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(f.getAbsolutePath());
                    } catch (RuntimeException e) {
                        // A corrupt or partly written file is still listed, without its size.
                        e.printStackTrace();
                    }

                    int videoWidth = 0;
                    int videoHeight = 0;
                    // Height is read before width. A NumberFormatException on height leaves both
                    // at 0, while one on width keeps the parsed height, and the entry is added
                    // either way.
                    try {
                        videoHeight = ParseUtils.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        videoWidth = ParseUtils.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    videoList.add(new Vid_MyCreationVideoData(f.getName(), f.getAbsolutePath(),
                            videoHeight, videoWidth));
                    // Each file gets its own retriever, which is released once its size has been
                    // read.
                    try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                }
            }
        }
        videoList = videoList;
        if (videoList.size() > 0) {
            // Two spans in vertical orientation (1 is StaggeredGridLayoutManager.VERTICAL), so
            // cells fill two columns and scroll downward.
            layoutManager = new StaggeredGridLayoutManager(2, 1);
            binding.layoutContent.recyclerView.setLayoutManager(layoutManager);

            adapter = new CreatedVideoAdapter(videoList, instance, this);
            binding.layoutContent.recyclerView.setAdapter(adapter);
            binding.layoutContent.loadingView.setVisibility(View.GONE);
        } else {
            // With no matching files the empty view is shown, and its create button leads to
            // ViVidVideoListActivity.
            binding.layoutContent.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyVideosBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_videos);
        instance = this;
        if (isNetworkAvailable()) {
            try {
                loadAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pull-to-refresh is off, so the list is refreshed only by onResume.
        binding.layoutContent.refreshLayout.setEnabled(false);
        binding.backButton.setOnClickListener(view -> onBackPressed());

        binding.layoutContent.emptyLayout.createButton.setOnClickListener(v -> {
            startActivity(new Intent(this, ViVidVideoListActivity.class));
            // Finishing here means Back from the video list does not return to this empty screen.
            finish();
        });

    }


    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception unused) {
            return false;
        }
    }

    public final void loadAds() {
        if (isNetworkAvailable()) {
            if (Vid_MyApplication.adType.equals("admob")) {
                String adMobBannerId = Vid_MyApplication.admobBannerId;
                boolean test = com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

                if (isNetworkAvailable()) {
                    // A banner is added only to an empty adContainer, so calling loadAds again
                    // adds no second banner.
                    if (binding.layoutContent.adContainer.getChildCount() <= 0) {
                        BaseAdView adView = new com.google.android.gms.ads.AdView(this);
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float widthPixels = outMetrics.widthPixels;
                        float density = outMetrics.density;
                        // The adaptive banner takes its width in dp, which is the pixel width
                        // divided by density and truncated; for example, 1080 px at density 2.75
                        // gives 392.
                        int adWidth = (int) (widthPixels / density);
                        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                        adView.setAdSize(adSize);

                        adView.setAdUnitId(adMobBannerId);
                        AdRequest adRequest = null;
                        // When the saved SHOW_NON_PERSONALIZE_ADS flag is true, npa set to "1" is
                        // attached for AdMobAdapter to ask for non-personalized ads; otherwise the
                        // request has no extras.
                        if (test) {
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                            adRequest = new AdRequest(adRequestBuilder);
                        } else {
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adRequest = new AdRequest(adRequestBuilder);
                        }
                        binding.layoutContent.adContainer.addView(adView);
                        adView.loadAd(adRequest);


                    }

                }
            } else {
                String bannerAdPlacementId = Vid_MyApplication.admobBannerId;
                AdSettings.addTestDevice("20961e49-39e2-4930-bae6-24da51657ec5");
                if (isNetworkAvailable()) {
                    if (binding.layoutContent.adContainer.getChildCount() <= 0) {
                        // Any adType other than admob gets a Facebook banner 50 dp high, loaded
                        // with fbBannerId.
                        bannerAdView = new AdView(this, Vid_MyApplication.fbBannerId, AdSize.BANNER_HEIGHT_50);
                        binding.layoutContent.adContainer.addView(bannerAdView);
                        bannerAdView.loadAd();

                    }

                }
            }
        }

    }


}
