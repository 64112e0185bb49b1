/*
 * Creates recorders for .mp3 files under a shared directory on top of c_2, adding file helpers, a
 * playback-based duration and a 1 to 7 volume level. create makes the directory, replaces the
 * static instance and sets the static file name, so getFileName reports the latest create or
 * setFileName call for every instance, while each object keeps its own recordFile.
 */
package app.rennevia;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import d.h.a.c_2;

import java.io.File;

public class AudioRecorder extends c_2 {
  private static final String TAG = AudioRecorder.class.getSimpleName();
  private static AudioRecorder instance;
  /**
   * Set once at class load; setRecordDir changes it for later create calls only, not for files
   * already chosen.
   */
  public static String recordDir = PathUtils.getExternalAppFilesPath() + "/DINO_record";
  private static String fileName;
  private static int DURATION_OFFSET = 500;
  private static int MIN_DURATION = 1000;

  /**
   * For name "a" the file is recordDir/a.mp3, and the directory is created first if it is missing.
   */
  public static AudioRecorder create(String name) {
    synchronized (AudioRecorder.class) {
      fileName = name + ".mp3";
      File dir = new File(recordDir);
      if (!dir.exists()) {
        dir.mkdirs();
      }

      File file = new File(recordDir, name + ".mp3");
      instance = new AudioRecorder(file);
      return instance;
    }
  }

  public File recordFile;

  public AudioRecorder(File file) {
    super(file);
    recordFile = file;
  }

  @Override
  public void n() {
    super.n();
  }

  public void delete() {
    if (exists()) recordFile.delete();
  }

  /**
   * Reads the length in milliseconds by preparing a MediaPlayer on the file: 800 becomes 0 and
   * 2300 becomes 2800, while any failure gives 0.
   */
  public int getDuration() {
    if (TextUtils.isEmpty(getFilePath())) {
      return 0;
    } else {
      int duration = 0;
      MediaPlayer mp = null;
      try {
        mp = new MediaPlayer();
        mp.setDataSource(getFilePath());
        mp.prepare();
        duration = mp.getDuration();
        // 短于最小时长的录音按 0 处理
        if (duration < MIN_DURATION) {
          duration = 0;
        } else {
          duration = duration + DURATION_OFFSET;
        }
      } catch (Exception e) {
        Log.w(TAG, "getDuration failed", e);
      } finally {
        if (mp != null) mp.release();
      }
      return duration >= 0 ? duration : 0;
    }
  }

  public String getFileName() {
    return fileName;
  }

  public String getFilePath() {
    return recordFile != null ? recordFile.getAbsolutePath() : null;
  }

  /**
   * Returns 1 if l() is false or anything throws; otherwise it buckets i(), so 2000 gives 3 and
   * 6000 or more gives 7.
   */
  public int getVolumeLevel() {
    try {
      if (l()) {
        int voiceLevel = i();
        if (voiceLevel <= 500) {
          return 1;
        } else if (voiceLevel < 1500) {
          return 2;
        } else if (voiceLevel < 2600) {
          return 3;
        } else if (voiceLevel < 3700) {
          return 4;
        } else if (voiceLevel < 4800) {
          return 5;
        } else if (voiceLevel < 6000) {
          return 6;
        } else {
          return 7;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 1;
  }

  public boolean exists() {
    return recordFile.exists();
  }

  public AudioRecorder setRecordDir(String path) {
    recordDir = path;
    return this;
  }

  public void setFileName(String name) {
    fileName = name;
  }
}
