/*
 * Wraps the FileDownloader library in one shared instance that starts downloads, keeps one task
 * per encoded URL and routes callbacks to per-call listeners. Every task uses sampleListener,
 * which looks up the DownloadTaskListener stored under the task id, so pauseTask and resumeTask
 * act on all tasks at once. Service binding goes through bindService2, ensureConnected and
 * release, with connectListener keeping the connected flag current.
 */
package app.rennevia;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class DownloadManager {
    public static DownloadManager INSTANCE = new DownloadManager();
    private static final Object LOCK = new Object();
    private boolean connected = false;
    /**
     * Keyed by the encoded URL, so repeated startDownload calls for one URL share a task; an error
     * leaves the entry in place.
     */
    private HashMap<String, BaseDownloadTask> urlTaskMap = new HashMap<String, BaseDownloadTask>();
    /**
     * One listener per task id; registering again for the same id replaces the previous listener.
     */
    private HashMap<Integer, DownloadTaskListener> listenerMap = new HashMap<Integer, DownloadTaskListener>();

    private FileDownloadSampleListener sampleListener = new FileDownloadSampleListener() {
        @Override
        public void completed(final BaseDownloadTask task) {
            if (listenerMap.get(task.getId()) != null) {
                listenerMap.get(task.getId()).onComplete(task.getTag().toString(), task.getPath());
                FileDownloader.getImpl().clear(task.getId(), "");
                // Removing the url lets a later startDownload create a fresh task. The listener
                // entry is removed as well.
                urlTaskMap.remove(task.getUrl());
                listenerMap.remove(task.getId());
            }
        }

        @Override
        public void error(final BaseDownloadTask task, Throwable e) {
            // Only the listener is dropped here; the URL entry remains, so the next startDownload
            // for that URL takes the reuse branch.
            if (listenerMap.get(task.getId()) != null) {
                listenerMap.get(task.getId()).onError(task.getTag().toString(), e);
                listenerMap.remove(task.getId());
            }
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Skipping a totalBytes of 0 or less avoids dividing by zero; 1023 of 2048 bytes gives
            // 49.95, which is truncated to 49.
            if (listenerMap.get(task.getId()) != null && totalBytes > 0) {
                listenerMap.get(task.getId()).onProgress(task.getTag().toString(), (int)((float)soFarBytes / Float.valueOf(totalBytes) * 100));//计算进度
            }
        }
    };

    private FileDownloadConnectListener connectListener = new FileDownloadConnectListener() {

        @Override
        public void connected() {
            connected = true;
        }

        @Override
        public void disconnected() {
            connected = false;
        }
    };

    private DownloadManager() {
    }

    private void putListener(int id, DownloadTaskListener listener) {
        synchronized (LOCK) {
            listenerMap.put(id, listener);
        }
    }

    public BaseDownloadTask startDownload(String tag, String url, String name, String path, DownloadTaskListener listener) {
        BaseDownloadTask task = null;
        try {
            // Encodes the whole URL, then restores separators: a space becomes %20, and an
            // existing %20 turns into %2520 and then back into %20. If encoding throws, the raw
            // url is kept.
            url = URLEncoder.encode(url, "utf-8").replace("+", "%20").replace("%3A", ":").replace("%2F", "/")
                .replace("%3F", "?").replace("%3D", "=").replace("%26", "&").replace("%25", "%");
        } catch (UnsupportedEncodingException e) {
        }
        // A new task writes to path/name, reports progress up to 200 times, always re-downloads
        // and retries up to 10 times.
        if (urlTaskMap.get(url) == null) {
            task = FileDownloader.getImpl().create(url).
                setPath(path + "/" + name).
                setCallbackProgressTimes(200).
                setListener(sampleListener).
                setForceReDownload(true).
                setAutoRetryTimes(10).
                setWifiRequired(false).
                setTag(tag);

            task.start();
            synchronized (LOCK) {
                urlTaskMap.put(url, task);
            }
        } else {
            task = urlTaskMap.get(url);

            // A known task is restarted through reuse only when its status is not -3 and it is not
            // running; failures there are ignored, and the existing task is still returned.
            if (task.getStatus() != -3) {
                try {
                    if (!task.isRunning()) {
                        task.reuse();
                        task.start();
                    }
                } catch (Exception e) {

                }
            }

        }

        // Runs in both branches, so the latest caller's listener receives this task's callbacks.
        putListener(task.getId(), listener);
        return task;
    }

    public void bindService2() {
        if (connected) {
            return;
        }

        // Set before binding, so repeated calls do nothing until release or a disconnect clears
        // the flag.
        connected = true;
        FileDownloader.getImpl().unBindService();
        FileDownloader.getImpl().bindService();
        FileDownloader.getImpl().addServiceConnectListener(connectListener);
    }

    public void release() {
        connected = false;
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().removeServiceConnectListener(connectListener);
        FileDownloader.getImpl().unBindService();
    }

    /**
     * Returns true only if the service is already connected; otherwise it starts binding and
     * returns false, so callers must try again later.
     */
    public boolean ensureConnected() {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            bindService2();
            return false;
        } else {
            return true;
        }
    }

    public void pauseTask() {
        FileDownloader.getImpl().pause(sampleListener);
    }

    public void resumeTask() {
        // The false argument asks FileDownloader to run the tasks in parallel rather than in a
        // serial queue.
        FileDownloader.getImpl().start(sampleListener, false);

    }

    public interface DownloadTaskListener {
        void onError(String tag, Throwable e);

        void onProgress(String tag, int progress);

        void onComplete(String tag, String path);
    }
}
