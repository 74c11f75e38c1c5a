/*
 * Plays one locally stored video, named by the "videoFilePath" intent extra, in an ExoPlayer that
 * has no on-screen controls, and lets the user pause or resume it by tapping, delete the file or
 * share it. initializePlayer builds the player when none exists and prepares a progressive source
 * from a FileProvider URI over the application's cache data source factory. The lifecycle
 * callbacks release the player on pause, stop and destroy, and onResume rebuilds it, so
 * playbackPosition is the only playback state that outlives a player. Pressing back does not close
 * the screen directly: it starts loading a full-screen ad from one of two networks, and the
 * listener classes it hands over take it from there.
 */
package melvaria.vividbits.vidbits.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

import app.ads.CreatedVideoInterstitialListener;
import app.ads.CreatedVideoRewardedListener;
import app.databinding.ActivityPlayMyVideoBinding;

import java.io.File;
import java.util.Objects;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;

public class ViVid_PlayCreatedVideoActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;
    public static int sharedState = 0;
    public String videoFilePath;
    public ActivityPlayMyVideoBinding binding;
    public SimpleExoPlayer player;
    /**
     * Written by releasePlayer and by setPlaybackState(false), and set to 0 when playback ends. It
     * is read only by setPlaybackState(true), which seeks to it.
     */
    public long playbackPosition;
    /**
     * onCreate already calls initializePlayer, so the first onResume skips it. Only later resumes,
     * which follow the release in onPause, rebuild the player.
     */
    public boolean isFirstResume = true;
    /**
     * Set only on STATE_READY and never cleared, including across player rebuilds, so taps keep
     * working after the first time the video becomes ready.
     */
    public boolean isPlayerReady;
    public PlayerView playerView;
    /**
     * Taken from the application once in onCreate and reused by every initializePlayer call.
     * Because of that, the assignment has to come before the first call.
     */
    public com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory cacheDataSourceFactory;
    /**
     * Assigned only in the admob branch of onBackPressed. The other branch uses a local dialog of
     * its own, so adCallback can only dismiss a dialog that came from the admob path.
     */
    public ProgressDialog progressDialog;
    public AdRequest adRequest;
    public com.google.android.gms.ads.interstitial.InterstitialAd rewardedAd;
    /**
     * Both callbacks dismiss the field progressDialog, which only the admob branch of
     * onBackPressed assigns. Dismissal also closes the screen, while showing leaves the user here.
     */
    public FullScreenContentCallback adCallback = new FullScreenContentCallback()
    {
        @Override
        public void onAdDismissedFullScreenContent()
        {
            progressDialog.dismiss();
            finish();
        }

        @Override
        public void onAdShowedFullScreenContent()
        {
            progressDialog.dismiss();
        }
    };

    /**
     * super is not called, so back never finishes the activity here. Closing depends on what the
     * ad listeners do after the load.
     */
    public void onBackPressed()
    {
        if(Vid_MyApplication.adType.equals("admob"))
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Ads Loading..please wait..");
            progressDialog.show();
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            // The "npa" extras bundle goes on the request only when the stored
            // SHOW_NON_PERSONALIZE_ADS flag is true. Otherwise a plain request is built.
            if(com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            {
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = new AdRequest(builder);
            }
            else
            {
                AdRequest.Builder builder2 = new AdRequest.Builder();
                adRequest = new AdRequest(builder2);
            }
            com.google.android.gms.ads.interstitial.InterstitialAd.load(ViVid_PlayCreatedVideoActivity.this, Vid_MyApplication.admobRewardedId, adRequest, new CreatedVideoRewardedListener(ViVid_PlayCreatedVideoActivity.this));
        }
        else
        {
            // This local dialog hides the field of the same name, so adCallback cannot see it. It
            // reaches the listener together with the ad instead.
            final ProgressDialog progressDialog = new ProgressDialog(ViVid_PlayCreatedVideoActivity.this);
            progressDialog.setMessage("Ads Loading..please wait..");
            progressDialog.show();
            String testDevice = Vid_MyApplication.testDeviceId;
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            final InterstitialAd interstitialAd = new InterstitialAd(ViVid_PlayCreatedVideoActivity.this, Vid_MyApplication.fbInterstitialId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(new CreatedVideoInterstitialListener(ViVid_PlayCreatedVideoActivity.this, progressDialog, interstitialAd))
                    .build());
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before loadBannerAd runs, because the banner is added to
        // binding.bannerContainer.
        binding = (ActivityPlayMyVideoBinding) DataBindingUtil.setContentView(this, R.layout.activity_play_my_video);
        if (isNetworkAvailable())
        {
            try
            {
                loadBannerAd();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        cacheDataSourceFactory = Vid_MyApplication.instance.buildCacheDataSourceFactory(null);
        // When there are no extras, videoFilePath stays null here, and onStart tries the intent
        // again.
        if (getIntent().getExtras() != null)
        {
            videoFilePath = getIntent().getStringExtra("videoFilePath");
        }
        playerView = binding.playerView;
        initializePlayer();
        binding.backButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                onBackPressed();
            }
        });

        // Hides the error view, shows the spinner and runs initializePlayer again, which reuses
        // the existing player if there is one and prepares the source again.
        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                binding.errorLayout.errorContainer.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                initializePlayer();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View v)
            {
                // Pauses playback and saves the position before the dialog opens. Closing the
                // dialog with "no" or the close icon does not resume playback.
                setPlaybackState(false);
                final Dialog deleteDialog = new Dialog(ViVid_PlayCreatedVideoActivity.this);
                deleteDialog.setContentView(R.layout.dialog_delete_video);
                deleteDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // If the first delete fails, the file still exists and the second block
                        // below tries once more. If the first succeeds, exists() returns false and
                        // the second block is skipped.
                        File fdelete = new File(videoFilePath);
                        if (fdelete.exists())
                        {
                            if (fdelete.delete())
                            {
                                String str = "file Deleted :" + fdelete;
                                scanMedia();
                            }
                            else
                                {
                                String str2 = "file not Deleted :" + fdelete;
                            }
                        }
                        if (fdelete.exists())
                        {
                            if (fdelete.delete())
                            {
                                scanMedia();
                                String str3 = "file Deleted :" + fdelete;
                            }
                            else
                            {
                                String str4 = "file not Deleted :" + fdelete;
                            }
                        }
                        // The dialog is dismissed and the activity finished whether or not the
                        // file was actually deleted.
                        deleteDialog.dismiss();
                        finish();
                    }

                });

                deleteDialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        deleteDialog.dismiss();
                    }

                });

                deleteDialog.show();
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("WrongConstant")
            public final void onClick(View view)
            {
                try
                {
                    // The share goes out as a content URI from the same ".provider" authority that
                    // initializePlayer uses. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app
                    // open that URI.
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("video/*");
                    // FileProvider.getUriForFile throws IllegalArgumentException when the path is
                    // not covered by the provider's configured paths. The catch below swallows it,
                    // and nothing is shared.
                    share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(ViVid_PlayCreatedVideoActivity.this, getApplicationContext().getPackageName() + ".provider", new File(videoFilePath).getAbsoluteFile()));
                    share.putExtra("android.intent.extra.TEXT", "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share Your Video!"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * The REMOVE_ADS flag is read, but the result has no effect on whether a banner is added. Only
     * network availability and the container's current children decide that.
     */
    public final void loadBannerAd()
    {
        boolean b = com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (isNetworkAvailable())
        {
            String testDevice = Vid_MyApplication.testDeviceId;
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            // The check that bannerContainer has no children keeps repeated calls from stacking a
            // second banner on top of an existing one.
            if (isNetworkAvailable() && binding.bannerContainer.getChildCount() <= 0)
            {
                AdView adView = new AdView(ViVid_PlayCreatedVideoActivity.this, Vid_MyApplication.fbBannerId, AdSize.BANNER_HEIGHT_50);
                binding.bannerContainer.addView(adView);
                adView.loadAd();
            }
        }
    }

    /**
     * Builds a player only while player is null, so after retry it prepares the same instance
     * again, and after onResume it prepares a freshly built one. Any failure while building is
     * ignored, so if player stays null, the prepare call at the end throws.
     */
    public final void initializePlayer()
    {
        if (player == null) {
            try {
                player = new SimpleExoPlayer.Builder(ViVid_PlayCreatedVideoActivity.this, new DefaultRenderersFactory(ViVid_PlayCreatedVideoActivity.this)).build();
                playerView.setPlayer(player);
                playerView.setBackgroundColor(Color.BLACK);
                // The controller is off, so the touch overlay and the two icons are the only
                // playback UI.
                playerView.setUseController(false);
                player.setPlayWhenReady(true);
                binding.touchOverlay.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Taps are ignored until the listener has seen STATE_READY, the only
                        // place that sets isPlayerReady. Nothing clears it afterwards.
                        boolean playerReady = ViVid_PlayCreatedVideoActivity.this.isPlayerReady;
                        if (playerReady) {
                            if (player.getPlayWhenReady()) {
                                setPlaybackState(false);
                                binding.playIcon.setVisibility(View.VISIBLE);
                                binding.pauseIcon.setVisibility(View.GONE);
                            } else {
                                setPlaybackState(true);
                                binding.pauseIcon.setVisibility(View.VISIBLE);
                                binding.playIcon.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                SimpleExoPlayer exoPlayer = player;
                Player.EventListener listener = new Player.EventListener() {
                    public void onSeekProcessed() {
                    }

                    public void onLoadingChanged(boolean isLoading) {
                    }

                    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                    }

                    public void onPlayerError(ExoPlaybackException error) {
                    }

                    public void onPositionDiscontinuity(int reason) {
                    }

                    public void onRepeatModeChanged(int repeatMode) {
                    }

                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    }

                    public void onIsPlayingChanged(boolean isPlaying) {
                    }

                    public void onTimelineChanged(Timeline timeline, int reason) {
                    }

                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    }

                    // In STATE_ENDED the stored position becomes 0 and 0 is passed to the player, so
                    // the next resume starts from the beginning.
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // In STATE_BUFFERING the spinner shows only when playWhenReady is false,
                        // that is, while buffering in a paused state. Buffering during playback
                        // hides it.
                        if (playbackState == Player.STATE_IDLE) {
                            playerView.setBackgroundColor(Color.BLACK);
                        } else if (playbackState == Player.STATE_BUFFERING) {
                            if (!playWhenReady) {
                                binding.progressBar.setVisibility(View.VISIBLE);
                            } else {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else if (playbackState == Player.STATE_READY) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.pauseIcon.setVisibility(View.GONE);
                            isPlayerReady = true;
                            playerView.setBackgroundColor(Color.BLACK);
                        } else if (playbackState == Player.STATE_ENDED) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Resetting the stored position as well as seeking means a later
                            // setPlaybackState(true) does not jump back to a position saved before
                            // the end.
                            playbackPosition = 0L;
                            player.seekTo(0L);
                        }
                    }

                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    }
                };
                // The listener is registered directly on the player's internal listener list,
                // after a check that the call is being made on the player's application thread.
                exoPlayer.verifyApplicationThread();
                exoPlayer.core.listeners.addIfAbsent(new BasePlayer.ListenerHolder(listener));
            } catch (Exception ignored) {

            }
        }

        // The URI is built with the package name plus ".provider". videoFilePath must be set by
        // this point, because new File(null) throws.
        Uri videoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(videoFilePath));
        com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory dataSourceFactory = cacheDataSourceFactory;
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.ExoMediaCrypto> drmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource(videoUri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorPolicy, null, com.google.android.exoplayer2.source.ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
        // With resetPosition set to true, the prepared source starts from its default position.
        // Returning to playbackPosition happens only through setPlaybackState(true).
        player.prepare(mediaSource, true, false);
    }

    /**
     * With true, it seeks to the saved position and sets playWhenReady. With false, it saves the
     * current position and then pauses. Both paths show or hide the pause icon and hide the
     * progress bar.
     */
    public final void setPlaybackState(boolean isPlaying)
    {
        if (isPlaying)
        {
            ActivityPlayMyVideoBinding currentBinding;
            try
            {
                SimpleExoPlayer currentPlayer = player;
                if (currentPlayer != null)
                {
                    // Seeking before play means resuming after a pause continues from the position
                    // saved in the false branch. After playback ends, that position is 0.
                    currentPlayer.seekTo(playbackPosition);
                }
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                binding.pauseIcon.setVisibility(View.GONE);
                currentBinding = binding;
            }
            catch (Exception e)
            {
                // If anything above throws, for example because player is null at
                // setPlayWhenReady, the method returns early and the progress bar keeps its
                // current visibility.
                return;
            }
            Objects.requireNonNull(currentBinding);
            try
            {
                currentBinding.progressBar.setVisibility(View.GONE);

            }
            catch (Exception e)
            {

            }
        }
        else
        {
            // The position has to be read before the pause, so that the later seek returns to this
            // exact point.
            playbackPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            // The binding checks throw only if binding is null. binding is assigned in onCreate,
            // before any listener that calls this method can run.
            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.pauseIcon.setVisibility(View.VISIBLE);

            if (binding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Delegates to onBackPressed, so a view click goes through the same ad-loading path as the
     * hardware back key.
     */
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Saves the position before release so a later setPlaybackState(true) can resume from it. The
     * released player is dropped, so the next initializePlayer builds a new one. Any failure,
     * including a null player, is ignored.
     */
    public final void releasePlayer()
    {
        try
        {
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
        catch (Exception e)
        {

        }

    }

    public void onDestroy() {
        super.onDestroy();
        // releasePlayer runs in onPause, onStop and onDestroy. Only the first call after a build
        // saves a position, because later calls throw on the null player before the assignment,
        // and the first saved value survives.
        releasePlayer();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    /**
     * The pause icon is hidden on every resume, even though the rebuilt player starts playing
     * because it is built with playWhenReady true.
     */
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            initializePlayer();
        } else {
            isFirstResume = false;
        }
        binding.pauseIcon.setVisibility(View.GONE);
    }

    public void onStart() {
        super.onStart();
        // This reads the path and builds the player only if onCreate found no path. When onCreate
        // already set videoFilePath, onStart does nothing.
        if (this.videoFilePath == null && getIntent().getExtras() != null) {
            this.videoFilePath = getIntent().getStringExtra("videoFilePath");
            initializePlayer();
        }
    }

    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * The scan targets the app's internal files directory path, not the path of the deleted file.
     * The completion callback only builds a string.
     */
    public void scanMedia() {
        MediaScannerConnection.scanFile(this, new String[]{getFilesDir().getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                StringBuilder sb = new StringBuilder();
                sb.append("-> uri=");
                sb.append(uri);
                String uriText = sb.toString();
            }
        });
    }

    /**
     * Any exception returns false. For example, when no network is active, getActiveNetworkInfo
     * returns null and the call on it throws.
     */
    public final boolean isNetworkAvailable() {
        try {
            return ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
