/*
 * Only inflates the talk layout; it keeps no state and handles nothing beyond the standard
 * activity lifecycle.
 */
package fake.talk.ben.callbentalk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Talk screen, opened when the fake call is answered.
 */
public class speak extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak);
    }

}
