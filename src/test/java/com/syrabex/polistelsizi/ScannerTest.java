/*
 * Robolectric tests of the Scanner activity: buttons are tapped by view id, and the player left in
 * ses is checked for its raw sound and media state. StartApp calls are read back from the log, and
 * sound ends are reached by advancing the main looper clock.
 */
package com.syrabex.polistelsizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private ActivityController<Scanner> controller;
    private Scanner scanner;

    @Before
    public void open() {
        // Robolectric decodes no audio: each sound is said to last 250 ms, as the placeholder tones do.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(250, 0));
        // setup() runs create, start and resume, so the board and the ad calls made there are in
        // place before each test.
        controller = Robolectric.buildActivity(Scanner.class).setup();
        scanner = controller.get();
    }

    /**
     * Gives the messages logged under StartApp in call order; the StartApp classes log one message
     * per call, so the list is the history of ad calls.
     */
    private List<String> adCalls() {
        return ShadowLog.getLogsForTag("StartApp").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Returns the player held in ses right after the click, so a caller must keep it before the
     * next tap sets a new one.
     */
    private MediaPlayer tap(int button) {
        scanner.findViewById(button).performClick();
        return scanner.ses;
    }

    @Test
    public void boardShowsSixteenButtons() {
        for (int i = 1; i <= 16; i++) {
            String name = String.format("Button%02d", i);
            // Ids are looked up by name, Button01 to Button16, because %02d pads the number to two
            // digits.
            int id = scanner.getResources().getIdentifier(name, "id", scanner.getPackageName());
            assertTrue(name, scanner.findViewById(id).isShown());
        }
        assertTrue(adCalls().contains("showSlider"));
    }

    @Test
    public void tapStopsTheSoundInPlayAndPlaysItsOwn() {
        MediaPlayer first = tap(R.id.Button03);
        assertEquals(R.raw.s3, shadowOf(first).getSourceResId());
        MediaPlayer second = tap(R.id.Button16);
        // END is the state a released MediaPlayer reaches, so the first player was released, not
        // only stopped.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.s16, shadowOf(second).getSourceResId());
        assertTrue(second.isPlaying());
    }

    @Test
    public void button10And14PlayEachOthersSound() {
        assertEquals(R.raw.s14, shadowOf(tap(R.id.Button10)).getSourceResId());
        assertEquals(R.raw.s10, shadowOf(tap(R.id.Button14)).getSourceResId());
    }

    @Test
    public void button15FreesItsPlayerWhenTheSoundEnds() {
        MediaPlayer player = tap(R.id.Button15);
        assertEquals(R.raw.s15, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        // 300 ms runs past the 250 ms duration set in open, so the completion callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(scanner.ses);
    }

    @Test
    public void loadedNativeAdSendsItsImpression() {
        // The impression is counted, not just found, so a second impression also fails the test.
        assertEquals(1, adCalls().stream().filter("sendImpression"::equals).count());
    }

    @Test
    public void adFollowsPauseResumeAndBack() {
        assertTrue(adCalls().contains("onResume"));
        MediaPlayer player = tap(R.id.Button01);
        controller.pause();
        assertEquals("onPause", adCalls().get(adCalls().size() - 1));
        // Activity turns Back into onBackPressed on the key up that follows a tracked key down, so
        // both events are needed.
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("onBackPressed", adCalls().get(adCalls().size() - 1));
        assertTrue(scanner.isFinishing());
        controller.stop().destroy();
        // The player started by Button01 is still held at this point, and destroy must release it.
        assertEquals(State.END, shadowOf(player).getState());
    }
}
