/*
 * Draws a circular recording and playback indicator on a translucent SurfaceView: a gray ring, a
 * dot and an arc that move clockwise from the top, and a status icon in the middle. Once the
 * surface exists, run() is posted to TaskExecutor. It repaints continuously while busy and draws
 * one frame per change while idle. The public start, stop, resume and reset methods set status and
 * the volatile busy and dirty flags that the render thread reads. A full turn of the arc makes the
 * render thread finish recording or playback itself, and each listener callback is posted to the
 * UI thread.
 */
package com.lordefen.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lordefen.common.R;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ThreadUtils;
import app.common.base.thread.TaskExecutor;

public class DinoRecordView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Every callback runs on the UI thread; onVoiceProgress fires once when playback starts and
     * carries its duration in seconds, not once per frame.
     */
    public interface RecordListener {
        void onRecordStart();

        void onVoiceProgress(float maxDuration);

        void onVoicePlayFinish(boolean completedNaturally, float maxDuration);

        void onRecordFinish(boolean completedNaturally);
    }

    /**
     * The status picks the centre icon in drawStatusIcon: the default icon at INIT, the recording
     * icon while recording, the pause icon while playing, and the play icon after recording, after
     * playback and when paused.
     */
    public enum RecordStatus {
        STATUS_INIT,
        STATUS_RECORDING,
        STATUS_RECORD_FINISH,
        STATUS_VOICE_PLAYING,
        STATUS_VOICE_PAUSE,
        STATUS_VOICE_FINISH
    }

    /**
     * Adds the nominal frameInterval after each busy frame rather than the measured time.
     */
    public long elapsedTime;
    /**
     * The sleep before the next busy frame, recomputed in run() from the measured gap between
     * frames.
     */
    public long frameDelay;
    /**
     * Target milliseconds per frame; drawFrame also uses it to size the arc step.
     */
    public long frameInterval;
    /**
     * Wall-clock times of the last two busy frames; idle periods do not clear them.
     */
    public long lastTime;
    public long prevTime;
    private int arcColor;
    private Bitmap iconBitmap;
    private RecordListener listener;
    private Canvas canvas;
    private Paint paint;
    private int centerX;
    private int centerY;
    private int dotColor;
    private float radius;
    private float sweepAngle;
    private float density;
    private RecordStatus status = RecordStatus.STATUS_INIT;
    /**
     * dirty asks for a fresh icon and one idle frame, busy selects continuous drawing, and running
     * keeps run() looping; they are volatile because other threads write them while the render
     * thread reads them.
     */
    private volatile boolean dirty = true;
    private volatile boolean busy = false;
    private volatile boolean running = true;
    /**
     * run() holds this lock for its whole loop, so surfaceDestroyed can block until drawing has
     * stopped.
     */
    private final Object renderLock = new Object();
    private boolean showDot = true;
    private boolean showArc = true;
    private SurfaceHolder holder = null;
    /**
     * Unscaled units; surfaceCreated multiplies this by density, so a change applies at the next
     * surface creation.
     */
    private int defaultRadius = 42;
    /**
     * Canvas degrees run clockwise from the 3 o'clock position, so 270 is the top of the ring.
     */
    private float startAngle = 270f;
    private float dotAngle = 20f;
    /**
     * Seconds taken by one full sweep.
     */
    private float maxDuration = 60;
    private int iconPadding = 10;
    /**
     * While true, drawStatusIcon keeps the current bitmap and only clears dirty.
     */
    private boolean iconLocked = false;

    public DinoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameInterval = 60;
        init();
    }

    private void drawStatusIcon() {
        // The icon fills a square inset by iconPadding*density: with radius 42 and density 2 the
        // radius is 84, len is 84 - 20 = 64, giving a 128 px square around the centre.
        float len = radius - this.iconPadding * this.density;
        RectF rect = new RectF(this.centerX - len, this.centerY - len, this.centerX + len, this.centerY + len);
        // The icon is decoded only when dirty, so busy frames reuse it; dirty is cleared even when
        // no branch matches, which keeps the previous icon.
        if (this.dirty) {
            if (!iconLocked) {
                // While busy, only the recording and playing states change the icon.
                if (this.busy) {
                    if (this.status == RecordStatus.STATUS_RECORDING) {
                        this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_recording);
                    } else if (this.status == RecordStatus.STATUS_VOICE_PLAYING) {
                        this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_record_pause);
                    }
                } else if (this.status == RecordStatus.STATUS_INIT) {
                    this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_record_default);
                } else if (this.status == RecordStatus.STATUS_RECORD_FINISH) {
                    this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_record_play);
                } else if (this.status == RecordStatus.STATUS_VOICE_FINISH) {
                    this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_record_play);
                } else if (this.status == RecordStatus.STATUS_VOICE_PAUSE) {
                    this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_record_play);
                }
            }
            this.dirty = false;
        }
        this.canvas.drawBitmap(this.iconBitmap, null, rect, this.paint);
    }

    private void notifyVoiceProgress(final float maxDuration) {
        if (listener != null) {
            listener.onVoiceProgress(maxDuration);
        }
    }

    private void notifyRecordStart() {
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    private void notifyVoicePlayFinish(final boolean completedNaturally) {
        if (listener != null) {
            listener.onVoicePlayFinish(completedNaturally, maxDuration);
        }
    }

    private void notifyRecordFinish(final boolean completedNaturally) {
        if (listener != null) {
            listener.onRecordFinish(completedNaturally);
        }
    }

    private void resetArc() {
        this.dotAngle = this.startAngle;
        this.sweepAngle = 0;
    }

    private void markBusy() {
        this.dirty = true;
        this.busy = true;
    }

    private void markIdle() {
        this.dirty = true;
        this.busy = false;
    }

    public void drawFrame() {
        paint.setColor(ColorUtils.getColor(R.color.color_EEEEEE));
        paint.setStyle(Paint.Style.STROKE);
        this.canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);

        if (this.showDot) {
            paint.setColor(this.dotColor);
            paint.setStyle(Paint.Style.FILL);
            // Degrees are converted to radians; because y grows downward, a rising dotAngle moves
            // the dot clockwise.
            float x = (float) (this.centerX + this.radius * Math.cos(this.dotAngle * Math.PI / 180));
            float y = (float) (this.centerY + this.radius * Math.sin(this.dotAngle * Math.PI / 180));
            this.canvas.drawCircle(x, y, this.density * 4, paint);
        }

        if (this.showArc) {
            this.paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.arcColor);
            RectF rectF = new RectF(this.centerX - radius, this.centerY - radius, this.centerX + radius, this.centerY + radius);
            // useCenter is false, so this draws an open stroke rather than a pie slice.
            this.canvas.drawArc(rectF, this.startAngle, this.sweepAngle, false, paint);
        }
        // 1000f / frameInterval is float division, so at 60 ms total is 1000f / 60 * 60 = 1000
        // frames; each frame then adds 360 / 1000 = 0.36 degrees to both the dot and the arc.
        float total = ((1000f / this.frameInterval)) * this.maxDuration;
        float angle = 360 / total;
        this.dotAngle += angle;
        // Past 360 the angle goes back to 0, which is the same direction, so the value stays
        // bounded.
        if (this.dotAngle > 360) {
            this.dotAngle = 0;
        }
        this.sweepAngle += angle;
        // A full sweep ends the current activity on the render thread: recording finishes and
        // playback stops as completed, and both reset the arc. Idle frames also move both angles
        // by one step each time they are drawn.
        if (this.sweepAngle >= 360) {
            if (this.status == RecordStatus.STATUS_RECORDING) {
                finishRecording(true);
            } else if (this.status == RecordStatus.STATUS_VOICE_PLAYING) {
                stopPlayback(true);
            }
        }
    }

    public void setDotVisible(boolean visible) {
        this.showDot = visible;
    }

    public void init() {
        this.status = RecordStatus.STATUS_INIT;
        // Registers the surface callbacks that start and stop the render loop.
        this.holder = this.getHolder();
        this.holder.addCallback(this);
        // Drawing on top with a translucent format lets the cleared canvas show the views behind
        // it.
        if (!this.isInEditMode()) {
            setZOrderOnTop(true);
        }
        this.holder.setFormat(PixelFormat.TRANSLUCENT);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(6);
        this.paint.setStyle(Paint.Style.STROKE);
        this.dotAngle = this.startAngle;
        this.sweepAngle = 0;
        // This is integer division: 480 dpi gives 3, which is capped to 2, 240 dpi gives 1, and
        // anything below 160 dpi gives 0, which makes the radius 0.
        int scale = (int) (Resources.getSystem().getDisplayMetrics().densityDpi / 160);
        String model = Build.MODEL;
        // This one device model gets a fixed density of 1.3.
        if (model.equalsIgnoreCase("M2006C3LC")) {
            density = 1.3f;
        } else {
            if (scale > 2) {
                this.density = 2;
            } else {
                this.density = scale;
            }
        }
    }

    /**
     * Restores the 60-second duration and the idle INIT state; the next idle frame shows the
     * default icon with an empty arc.
     */
    public void reset() {
        this.maxDuration = 60;
        this.status = RecordStatus.STATUS_INIT;
        this.resetArc();
        this.markIdle();
    }

    /**
     * sweepAngle keeps its value from the pause, so the arc carries on from there.
     */
    public void resumePlayback() {
        this.status = RecordStatus.STATUS_VOICE_PLAYING;
        this.markBusy();
    }

    /**
     * The arc is not reset here; it starts where the last stop or finish left it, which is zero
     * after a natural finish or after recording ends.
     */
    public void startPlayback(final float maxDuration) {
        this.maxDuration = maxDuration;
        this.status = RecordStatus.STATUS_VOICE_PLAYING;
        this.markBusy();
        ThreadUtils.runOnUiThread(() -> {
            notifyVoiceProgress(maxDuration);
        });
    }

    /**
     * The arc also carries on from its current position here; only reset(), resetArc callers and a
     * completed sweep set it back to zero.
     */
    public void startRecording() {
        this.status = RecordStatus.STATUS_RECORDING;
        this.markBusy();
        ThreadUtils.runOnUiThread(() -> {
            notifyRecordStart();
        });
    }

    @Override
    public void run() {
        // surfaceDestroyed blocks on this lock until running is false and this loop has exited.
        synchronized (this.renderLock) {
        while (this.running) {
            if (this.busy) {
                this.canvas = this.holder.lockCanvas();
                // lockCanvas can return null when the surface is not ready; the loop then tries
                // again at once.
                if (this.canvas == null) {
                    continue;
                }

                // Clearing to transparent removes the previous frame from the translucent surface.
                this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawStatusIcon();
                drawFrame();
                this.holder.unlockCanvasAndPost(this.canvas);
                this.elapsedTime += this.frameInterval;
                try {
                    // Adjust the sleep time so frames keep a steady interval
                    prevTime = lastTime;
                    lastTime = System.currentTimeMillis();
                    // With no earlier frame, the full interval is slept.
                    if (prevTime == 0) {
                        this.frameDelay = this.frameInterval;
                    } else {
                        // The gap minus the last sleep is about the drawing time, which is taken
                        // off the next sleep: with interval 60, last delay 60 and a gap of 70, the
                        // next delay is 60 - (70 - 60) = 50.
                        if (lastTime - prevTime >= this.frameInterval && lastTime - prevTime < (this.frameInterval * 2)) {
                            this.frameDelay = this.frameInterval - (lastTime - prevTime - this.frameDelay);
                        } else if ((lastTime - prevTime) > (this.frameInterval * 2)) {
                            this.frameDelay = 0;
                        } else if ((lastTime - prevTime) < this.frameInterval) {
                            this.frameDelay = this.frameInterval - (lastTime - prevTime - this.frameDelay);
                        }
                    }
                    // A slow frame can leave frameDelay at zero or below, for example 60 - (110 -
                    // 0) = -50, and then the next frame starts without sleeping.
                    if (this.frameDelay > 0) {
                        Thread.sleep(this.frameDelay);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // While idle, each dirty flag produces one frame because drawStatusIcon clears it;
                // otherwise the loop goes round again at once.
                if (this.dirty) {
                    this.canvas = this.holder.lockCanvas();
                    if (this.canvas == null) {
                        continue;
                    }

                    this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawStatusIcon();
                    drawFrame();
                    this.holder.unlockCanvasAndPost(this.canvas);
                }
            }
        }
        }
    }

    public void setArcColor(int color) {
        this.arcColor = color;
    }

    /**
     * The new value takes effect at the next surfaceCreated, where the radius is computed.
     */
    public void setDefaultRadius(int radius) {
        this.defaultRadius = radius;
    }

    /**
     * Changes the step for later frames; the angle already swept stays as it is.
     */
    public void setMaxDuration(float maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOnRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the colour of the moving dot.
     */
    public void setSmallCircleColor(int color) {
        this.dotColor = color;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // running is false only after surfaceDestroyed; the arc is reset and the loop armed again.
        // run() returns as soon as running is false.
        if (!this.running) {
            this.resetArc();
            this.running = true;
        }
        // Sizes come from the view at creation; surfaceChanged does not update them, so a resize
        // keeps the old centre.
        this.radius = this.defaultRadius * this.density;
        this.dirty = true;
        this.centerX = getWidth() / 2;
        this.centerY = getHeight() / 2;
        // Each creation posts a new render loop; the previous loop has exited, because
        // surfaceDestroyed waited for it.
        TaskExecutor.post(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.running = false;
        synchronized (this.renderLock) {
            // Waits here until run() has left its loop.
        }
    }

    /**
     * With false, playback pauses and keeps the arc for resumePlayback; with true, playback is
     * marked done and the arc goes back to zero. The listener gets the flag and the current
     * maxDuration.
     */
    public void stopPlayback(final boolean completedNaturally) {
        if (completedNaturally) {
            this.status = RecordStatus.STATUS_VOICE_FINISH;
            this.resetArc();
        } else {
            this.status = RecordStatus.STATUS_VOICE_PAUSE;
        }
        this.markIdle();
        ThreadUtils.runOnUiThread(() -> {
            notifyVoicePlayFinish(completedNaturally);
        });
    }

    /**
     * drawFrame calls this with true on the render thread when the sweep is full; the flag only
     * reaches the listener, and the resulting state is the same either way.
     */
    public void finishRecording(final boolean completedNaturally) {
        this.status = RecordStatus.STATUS_RECORD_FINISH;
        this.resetArc();
        this.markIdle();
        ThreadUtils.runOnUiThread(() -> {
            notifyRecordFinish(completedNaturally);
        });
    }
}
