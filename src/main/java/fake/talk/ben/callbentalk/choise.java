/*
 * Acts as a timed splash screen. It shows a bundled HTML page in a WebView, then after 10 seconds
 * opens the delay menu and finishes itself. The handler shared with onDestroy lets an early exit
 * cancel that pending jump.
 */
package fake.talk.ben.callbentalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class choise extends AppCompatActivity {


    private ProgressBar spinner;
    /**
     * 10000 ms is 10 seconds of splash.
     */
    private static int SPLASH_TIME_OUT = 10000;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choise);
        String myurl = "file:///android_asset/index.html";
        WebView view = findViewById(R.id.web);
        // JavaScript is turned on so any scripts in the bundled page run.
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl(myurl);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(choise.this,Main3Activity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from the menu does not
                // return here.
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early cancels the pending menu.
        handler.removeCallbacksAndMessages(null);
    }

}
