/*
 * Plays a finished video from the local path passed as "videoFilePath" and lets the ad flow decide
 * when the screen closes. The on-screen back button and the system back key both go to
 * onBackPressed, which shows a progress dialog and starts loading an Audience Network
 * interstitial. The dialog and the ad are handed to InterstitialFinishListener, and the player is
 * released in onDestroy.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import app.ads.InterstitialFinishListener;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;

/**
 * Plays the video just made. Back shows an interstitial, and its end closes the screen.
 */
public class Via_VideoMakerPreviewActivity extends AppCompatActivity {
    public static int sharedState = 0;
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Routes the on-screen button through the same ad path as the system back key.
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.setPlayWhenReady(true);
        Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("videoFilePath")));
        // The local file goes through the same cache data source factory as the network previews.
        player.prepare(new com.google.android.exoplayer2.source.ProgressiveMediaSource(uri, Vid_MyApplication.instance.buildCacheDataSourceFactory(null), new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(),
                com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY, new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(), null, com.google.android.exoplayer2.source.ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null), true, false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so a back press only starts this flow. Each press
        // makes a new dialog and a new interstitial.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading..please wait..");
        progressDialog.show();
        InterstitialAd interstitialAd = new InterstitialAd(this, Vid_MyApplication.fbInterstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialFinishListener(this, progressDialog, interstitialAd)).build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player built in onCreate.
        player.release();
    }
}
