/*
 * Runs a menu of delayed fake-call buttons with banner and interstitial ads. onCreate loads a
 * banner and an interstitial, then wires five buttons that each post a Runnable to one shared
 * Handler with a fixed delay of 5 s, 15 s, 45 s, 2 min or 10 min. When a Runnable fires, it opens
 * the call activity and shows the interstitial if one has finished loading. The ad listener
 * reloads the interstitial after each close, so a later scheduled call can show a fresh one.
 */
package fake.talk.ben.callbentalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main3Activity extends AppCompatActivity {

    /**
     * Created in onCreate on the main thread, so each delayed launch runs on the UI thread. Every
     * button posts through this one Handler.
     */
    Handler setDelay;
    /**
     * Keeps only the Runnable built by the latest tap. Runnables posted by earlier taps stay
     * queued in the handler and still fire, so tapping twice schedules two calls.
     */
    Runnable startDelay;

    //Interstitial
    private InterstitialAd mInterstitialAd;
    // The banner.
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        //The Banner
        mAdView = findViewById(R.id.adView);
        //Banner When start.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setDelay = new Handler();

        // Button ids map to delays in order: button2 5 s, button3 15 s, button4 45 s, button5 2
        // min, button8 10 min.
        final Button setDelayBtn = findViewById(R.id.button2);
        final Button setDelayBtn1 = findViewById(R.id.button3);
        final Button setDelayBtn2 = findViewById(R.id.button4);
        final Button setDelayBtn3 = findViewById(R.id.button5);
        final Button setDelayBtn4 = findViewById(R.id.button8);

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //Interstitial when start.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Interstitial to show up.
        mInterstitialAd.setAdListener(new AdListener() {
            // An interstitial can be shown once per load, so a new request is made on close.
            // Without it, only the first scheduled call could show an ad.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //Button Act!
        setDelayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelay = new Runnable() {
                    public void run() {
                        Intent i = new Intent(Main3Activity.this, call.class);
                        startActivity(i);
                        //Ads To Show After Act.
                        if (mInterstitialAd.isLoaded()) {
                            // If the ad has not loaded yet, the call still opens with no ad and
                            // nothing is retried.
                            mInterstitialAd.show();
                        }
                    }
                };

                // 5000 ms is 5 seconds, counted from the tap.
                setDelay.postDelayed(startDelay, 5000);
                // The toast appears at the tap, not when the call screen opens.
                Toast.makeText(getApplicationContext(),"Fake Call Scheduled...!!", Toast.LENGTH_LONG).show();
            }
        });

        setDelayBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelay = new Runnable() {
                    public void run() {
                        Intent i = new Intent(Main3Activity.this, call.class);
                        startActivity(i);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                };

                // 15000 ms is 15 seconds.
                setDelay.postDelayed(startDelay, 15000);
                Toast.makeText(getApplicationContext(),"Fake Call Scheduled...!!", Toast.LENGTH_LONG).show();
            }
        });

        setDelayBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelay = new Runnable() {
                    public void run() {
                        Intent i = new Intent(Main3Activity.this, call.class);
                        startActivity(i);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                };

                // 45000 ms is 45 seconds.
                setDelay.postDelayed(startDelay, 45000);
                Toast.makeText(getApplicationContext(),"Fake Call Scheduled...!!", Toast.LENGTH_LONG).show();
            }
        });

        setDelayBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelay = new Runnable() {
                    public void run() {
                        Intent i = new Intent(Main3Activity.this, call.class);
                        startActivity(i);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                };

                // 120000 ms is 2 minutes, that is 120 × 1000.
                setDelay.postDelayed(startDelay, 120000);
                Toast.makeText(getApplicationContext(),"Fake Call Scheduled...!!", Toast.LENGTH_LONG).show();
            }
        });

        setDelayBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDelay = new Runnable() {
                    public void run() {
                        Intent i = new Intent(Main3Activity.this, call.class);
                        startActivity(i);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                };

                // 600000 ms is 10 minutes, that is 600 × 1000.
                setDelay.postDelayed(startDelay,600000);
                Toast.makeText(getApplicationContext(),"Fake Call Scheduled...!!", Toast.LENGTH_LONG).show();
            }
        });


    }



}
