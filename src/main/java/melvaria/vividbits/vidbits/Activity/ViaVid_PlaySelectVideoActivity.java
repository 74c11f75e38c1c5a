/*
 * Shows one template's preview video and turns the "Use" tap into a ready template folder for the
 * maker screen. onCreate reads the template from the "video_object" JSON extra, starts the player
 * on its preview URL and adds an AdMob banner when the device is online. downloadTemplate shows a
 * blocking dialog with a native banner, runs unzip on a worker thread, then posts the outcome back
 * to the main looper. There it either opens ViVId_VideoMakerActivity on the unpacked folder or
 * shows a toast. The player made in onCreate is released in onDestroy.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ads.DialogNativeAdListener;
import app.ads.PlaySelectCallbackStub;
import app.ads.SelectVideoBannerListener;
import app.ads.VideoPlaySelectStub;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList;

/**
 * Plays the chosen template's preview. "Use" downloads and unzips the template, with a native banner
 * in the waiting dialog, and opens the maker on it.
 */
public class ViaVid_PlaySelectVideoActivity extends AppCompatActivity {
    public ViVid_ModelVideoList video;
    public SimpleExoPlayer player;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_select_video);
        // Gson returns null for a null string, so a missing "video_object" extra leaves video null
        // and the very next line throws.
        video = new Gson().fromJson(getIntent().getStringExtra("video_object"), ViVid_ModelVideoList.class);
        ((TextView) findViewById(R.id.title_text)).setText(video.getTitle());
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.use_button).setOnClickListener(v -> downloadTemplate());
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // Both listeners go on before prepare, so they receive the player's events from the first
        // state change on.
        player.core.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new VideoPlaySelectStub(this)));
        player.core.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new PlaySelectCallbackStub(this)));
        // Set before prepare, so playback starts as soon as the first data is buffered, with no
        // separate play call.
        player.setPlayWhenReady(true);
        // The two flags are ExoPlayer's resetPosition and resetState: start from position zero but
        // keep the existing player state.
        player.prepare(new com.google.android.exoplayer2.source.ProgressiveMediaSource(Uri.parse(video.getVideoUrl()), Vid_MyApplication.instance.buildCacheDataSourceFactory(null),
                new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory(), com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY, new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy(), null, com.google.android.exoplayer2.source.ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null), true, false);
        // Offline, no banner view is created and banner_container stays empty.
        if (melvaria.vividbits.vidbits.utils.AppUtils.isOnline(this)) {
            com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(this);
            bannerView.setAdUnitId(Vid_MyApplication.admobBannerId);
            bannerView.setAdListener(new SelectVideoBannerListener(this));
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerView);
            bannerView.loadAd(new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()));
        }
    }

    public void downloadTemplate() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_download);
        // Back cannot close the dialog, so it stays up until the worker's posted result dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();
        nativeBannerAd = new NativeBannerAd(this, Vid_MyApplication.fbNativeBannerId);
        RelativeLayout adLayout = dialog.findViewById(R.id.native_ad_layout);
        // The listener gets the dialog's native_ad_layout and the dialog itself, so the ad is
        // placed inside the waiting dialog.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new DialogNativeAdListener(this, adLayout, dialog)).build());
        // The folder is keyed by template id, for example id 42 gives <filesDir>/templates/42, so
        // two templates never unpack into the same place.
        File templateDir = new File(getFilesDir(), "templates" + File.separator + video.getId());
        // UI calls must run on the main thread, so the worker hands its result over through this
        // handler.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // unzip blocks on the network and on disk writes, which is why it runs on a plain
            // background thread and not on the main one.
            boolean done = unzip(video.getZipUrl(), templateDir);
            main.post(() -> {
                dialog.dismiss();
                // done is false both on an IO error and when template.json is missing after the
                // unzip.
                if (done) {
                    // The maker receives only the absolute folder path, under "template_dir", not
                    // the template object.
                    startActivity(new Intent(this, ViVId_VideoMakerActivity.class).putExtra("template_dir", templateDir.getAbsolutePath()));
                } else {
                    Toast.makeText(this, "Could not download the template", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    // Downloads the zip and writes its files into dir; entries that would leave dir are skipped.
    public static boolean unzip(String zipUrl, File dir) {
        // try-with-resources closes the network stream on every path, and any IOException from
        // opening, reading or writing ends in the false return below.
        try (ZipInputStream zip = new ZipInputStream(new URL(zipUrl).openStream())) {
            // Existing files in dir are not cleared, and FileOutputStream overwrites any file with
            // the same name.
            dir.mkdirs();
            // One 8 KB buffer is reused for every entry.
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                // The trailing separator matters: with dir .../templates/42, a resolved path
                // .../templates/420/a starts with ".../templates/42" but not with
                // ".../templates/42/", so it is skipped. An entry named "../x" resolves outside
                // dir and is skipped too. Directory entries are skipped because parents are
                // created per file below.
                if (entry.isDirectory() || !out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Creates the folders that the skipped directory entries would have described, for
                // example a/b/ for the entry a/b/c.png.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // ZipInputStream.read returns only the current entry's bytes and -1 at its
                    // end, so this loop stops at the entry boundary.
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            // Success means only that template.json exists at the top of dir. A zip that has it
            // only inside a subfolder returns false even though its files were written.
            return new File(dir, "template.json").exists();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, and relies on player having been built in onCreate.
        player.release();
    }
}
