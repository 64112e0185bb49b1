/*
 * Exercises the room's music screen under Robolectric against an in-process music server: a user
 * on a seat downloads a library song into their own list, plays it into the room, and the test
 * checks the server, the local music database, the audio engine and the play manager. Screens are
 * started by catching the intent the previous screen fired and building the activity from it, and
 * they are destroyed in reverse order after each test. Lists are forced through measure and layout
 * so their rows exist to be tapped, and background work is advanced by idling the main looper
 * while real time passes.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import agora.manager.AgoraManager;
import app.database.proxy.DatabaseProxy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordefen.common.bean.MusicBean;
import com.lordefen.common.bean.MusicStatus;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.MusicPlayManager;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.music.MusicActivity;
import com.lordefen.room.ui.music.MusicFragment;
import com.lordefen.room.widget.seat.BaseSeatingChart;
import com.lordefen.room.widget.seat.SeatControllerView;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MusicRoutes;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The room's music as a user on a seat plays it: the music screen from the room's title bar. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {
    /**
     * Every controller started during a test, destroyed newest first in teardown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The server's music routes, obtained again before each test; they expose each user's songs
     * and each room's current song.
     */
    private MusicRoutes music;

    @Before public void serverStarted() {
        music = MusicRoutes.of(com.lordefen.start.Server.get());
    }

    @After public void closeScreens() {
        // Exiting the room first stops its music before the music screen and the room screen are
        // destroyed.
        RoomManager.instance.exitRoom();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent[] next) throws InterruptedException {
        // The intent slot is filled inside the polling lambda, since the activity is launched
        // asynchronously by the previous screen's click.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /** Signs in, opens the room's card from the main screen and takes the first seat. */
    private RoomActivity openRoomOnASeat(LoginRoutes.Account account, HomeRoutes.Room card) throws Exception {
        RoomActivity screen = RoomChatTest.openRoom(opened, account, card);
        // The seat chart is the first child of its frame; tapping seat 0 puts the user on the mic,
        // which playing music requires here.
        View chart = ((android.view.ViewGroup) screen.findViewById(R.id.fl_seat_chart)).getChildAt(0);
        SeatControllerView first = ((BaseSeatingChart) chart).getSeatView(0);
        first.performClick();
        waitFor(() -> RoomManager.instance.isOnMic());
        assertEquals(account.userId, ChannelRoutes.get().state(card.channelId).seat(0));
        return screen;
    }

    /** The music screen's page (0 my songs, 1 the library) once shown, and its list once it holds the song. */
    private static RecyclerView page(MusicActivity screen, int index, String fileId) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.vp2_music)).setCurrentItem(index, false);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment whose music_type argument matches the index is used, so
                // a cached fragment of the other page is skipped.
                if (f instanceof MusicFragment && f.isResumed() && f.requireArguments().getInt("music_type") == index) {
                    list[0] = f.requireView().findViewById(R.id.rv_music);
                }
            }
            return list[0] != null && row(list[0], fileId) != null;
        });
        return list[0];
    }

    /** The list's row of the song, or null. */
    private static View row(RecyclerView list, String fileId) {
        if (!(list.getAdapter() instanceof BaseQuickAdapter)) return null;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list is measured and laid out at a fixed 1080 by 1920 size on every call, so holders
        // are bound even though nothing draws the screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (fileId.equals(((MusicBean) adapter.getData().get(i)).getFileId())) {
                // Data positions are offset by the adapter's header count; with one header, data
                // index 0 is adapter position 1.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static RtcEngine engine() {
        return AgoraManager.Companion.getInstance().getRtcEngine();
    }

    /** From the room: the library's song downloaded into my songs, then played from there, shown, at a chosen volume. */
    private MusicActivity playFromTheRoom(RoomActivity screen, LoginRoutes.Account me, String fileId) throws Exception {
        screen.findViewById(R.id.tv_music).performClick();
        MusicActivity musicScreen = start(MusicActivity.class, new Intent[1]);
        downloadAndPlay(musicScreen, me, fileId);
        return musicScreen;
    }

    /** The library's song downloaded into my songs, then played from there. */
    private void downloadAndPlay(MusicActivity musicScreen, LoginRoutes.Account me, String fileId) throws Exception {
        // Tapping a library row starts the download into my songs.
        row(page(musicScreen, 1, fileId), fileId).performClick();
        // The downloader hands on its news at intervals: the clock runs while the song comes.
        for (int i = 0; i < 500 && !(music.songsOf(me.userId).contains(fileId) && DatabaseProxy.INSTANCE.getMusicDao().findMusicById(fileId) != null
            && DatabaseProxy.INSTANCE.getMusicDao().findMusicById(fileId).getStatus() == MusicStatus.DOWNLOAD_FINISH.getCode()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The stored file path must end with the file id and the mp3 extension.
        assertTrue(DatabaseProxy.INSTANCE.getMusicDao().findMusicById(fileId).getPath().endsWith(fileId + ".mp3"));

        // Each news of the download reloads my songs, and their answers may come back out of order: the user
        // searches my songs (for all) to list them again.
        ((androidx.viewpager2.widget.ViewPager2) musicScreen.findViewById(R.id.vp2_music)).setCurrentItem(0, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : musicScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicFragment && f.requireArguments().getInt("music_type") == 0) {
                ((android.widget.EditText) f.requireView().findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            }
        }
        // Tapping the song in my songs plays it; the wait holds until the server records it as the
        // room's current song.
        row(page(musicScreen, 0, fileId), fileId).performClick();
        waitFor(() -> fileId.equals(music.roomMusic(RoomManager.instance.getChannelInfo().getChannelId())));
    }

    @Test public void aLibrarySongIsDownloadedToMySongsThenPlayedIntoTheRoomAndShownAtTheChosenVolume() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Music Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("music-play");
        RoomActivity screen = openRoomOnASeat(me, card);

        // The music screen is closed before the checks, so playback must keep going in the room
        // without it.
        playFromTheRoom(screen, me, "m2").finish();
        assertEquals("m2", music.roomMusic(card.channelId));
        assertTrue(engine().getAudioMixingFile().endsWith("m2.mp3"));
        // The expected duration is the value the test environment's engine reports for this song.
        assertEquals(20_000, engine().getAudioMixingDuration());
        assertEquals(MusicPlayManager.PlayState.PLAY, MusicPlayManager.getInstance().getPlayState());

        // Back in the room, the music screen shows the song playing.
        screen.findViewById(R.id.tv_music).performClick();
        MusicActivity musicScreen = start(MusicActivity.class, new Intent[1]);
        // Reopening the music screen must show the playing song's title and the music view.
        assertEquals("Night Drive", ((TextView) musicScreen.findViewById(R.id.tv_music_name)).getText().toString());
        assertEquals(View.VISIBLE, musicScreen.findViewById(R.id.music_view).getVisibility());

        // The music view's volume button: the bar let go at 40 sets the mixing's volume, kept for the next time.
        musicScreen.findViewById(R.id.iv_music_volume).performClick();
        // The volume button opens a dialog; the latest dialog holds the bar.
        SeekBar volume = ShadowDialog.getLatestDialog().findViewById(R.id.sbar_volume);
        volume.setProgress(40);
        // Setting progress in code does not fire the release callback, so the stop-tracking
        // handler is called directly with the bar.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // The room's audio settings hold the engine of the JVM's first application (a singleton across tests).
        java.lang.reflect.Field held = app.room.audio.AudioControl.class.getDeclaredField("rtcEngine");
        held.setAccessible(true);
        assertEquals(40, ((RtcEngine) held.get(RoomManager.instance.getAudioControl())).getAudioMixingPlayoutVolume());
        // The audio control also keeps 40 as its own value.
        assertEquals(40, RoomManager.instance.getAudioControl().getAudioMixingVolume());

        // Pause keeps the position; play goes on from there.
        musicScreen.findViewById(R.id.iv_music).performClick();
        int paused = engine().getAudioMixingCurrentPosition();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(paused, engine().getAudioMixingCurrentPosition());
        assertEquals(MusicPlayManager.PlayState.PAUSE, MusicPlayManager.getInstance().getPlayState());
    }

    /**
     * After m4 and then m1 are played, m1 must be the only song with the playing status and every
     * other song must show the finished download status.
     */
    @Test public void switchingSongsLeavesOnlyTheSongThatPlaysMarkedAsPlaying() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Music Switch", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("music-switch");
        MusicActivity musicScreen = playFromTheRoom(openRoomOnASeat(me, card), me, "m4");

        // The second song goes through the same download and play steps on the music screen that
        // is still open.
        downloadAndPlay(musicScreen, me, "m1");
        BaseQuickAdapter<?, ?> mine = (BaseQuickAdapter<?, ?>) page(musicScreen, 0, "m1").getAdapter();
        for (Object song : mine.getData()) {
            boolean playing = "m1".equals(((MusicBean) song).getFileId());
            assertEquals(playing ? MusicStatus.PLAYING.getCode() : MusicStatus.DOWNLOAD_FINISH.getCode(), ((MusicBean) song).getStatus());
        }
    }

    @Test public void leavingTheRoomStopsItsMusicWhichThenPlaysNoMoreOutsideARoom() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Music Stop", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("music-stop");
        RoomActivity screen = openRoomOnASeat(me, card);
        MusicActivity musicScreen = playFromTheRoom(screen, me, "m3");

        // Exiting directly, without the room screen, must clear the room's song on the server, the
        // engine's mixing file and the play state.
        RoomManager.instance.exitRoom();
        waitFor(() -> music.roomMusic(card.channelId) == null);
        assertNull(music.roomMusic(card.channelId));
        assertNull(engine().getAudioMixingFile());
        assertEquals(MusicPlayManager.PlayState.STOP, MusicPlayManager.getInstance().getPlayState());

        // Outside the room the downloaded song does not play.
        row(page(musicScreen, 0, "m3"), "m3").performClick();
        assertNull(engine().getAudioMixingFile());
    }
}
