package melvaria.vividbits.vidbits.Activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.g.b.b.w0;
import c.g.b.b.z;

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
    public w0 player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        player = new w0.b_2(this, new z(this)).a();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.e(true);
        Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("videoFilePath")));
        player.L(new c.g.b.b.k1.v(uri, Vid_MyApplication.instance.buildCacheDataSourceFactory(null), new c.g.b.b.f1.f_2(),
                c.g.b.b.e1.f_2.a, new c.g.b.b.o1.v(), null, 1048576, null), true, false);
    }

    @Override
    public void onBackPressed() {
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
        player.M();
    }
}
