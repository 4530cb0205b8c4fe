/*
 * Shows the fake incoming-call screen and plays a ringing sound from the raw resource at full
 * volume. Answering opens the speak activity and ending returns to the delay menu. Both pause the
 * sound and leave this activity on the back stack, and the player is released only in onDestroy.
 */
package fake.talk.ben.callbentalk;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class call extends AppCompatActivity {
    ImageButton answ;
    ImageButton end;
    private MediaPlayer mediaPlayer;
    private static final int MAX_VOLUME = 100;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        answ = findViewById(R.id.answ);
        end = findViewById(R.id.end);
        // Creates and prepares the player from the raw resource in one call, so start can follow
        // at once.
        mediaPlayer = MediaPlayer.create(this, R.raw.mp);
        mediaPlayer.start();
        // Logarithmic volume scaling at the top step: log(1) is 0, so the volume is 1, the loudest.
        final float volume = (float) (1 - (Math.log(1) / Math.log(MAX_VOLUME)));
        mediaPlayer.setVolume(volume, volume);

        answ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(call.this,speak.class);
                startActivity(i);
                // Pause rather than stop keeps the player reusable until onDestroy releases it.
                mediaPlayer.pause();
            }
        });

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new menu activity instead of finishing this one.
                Intent i = new Intent(call.this,Main3Activity.class);
                startActivity(i);
                mediaPlayer.pause();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player. Any later use of mediaPlayer in this instance would be invalid.
        mediaPlayer.release();
    }

}
