package com.quavano.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.quavano.android.R;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.utils.zxing.camera.CameraManager;
import com.quavano.android.utils.zxing.decoding.CaptureActivityHandler;
import com.quavano.android.utils.zxing.decoding.InactivityTimer;
import com.quavano.android.utils.zxing.view.ViewfinderResultPointCallback2;
import com.quavano.android.utils.zxing.view.ViewfinderView2;

import java.io.IOException;

/**
 * 扫一扫：扫描二维码/条码，把扫到的文字交回调用者。
 * Callers start it with startActivityForResult and no extras; on a scan it ends with RESULT_OK
 * and an extras Bundle holding the text under "result". Back (or five idle minutes) ends it with
 * RESULT_CANCELED.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureActivityHandler.Host {

    public static final String RESULT = "result";

    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView2 viewfinderView;

    /**
     * Non-null only while the camera is open and decoding. onPause clears it and initCamera
     * creates it again.
     */
    private CaptureActivityHandler handler;
    /**
     * Set only by the surface callbacks. onResume opens the camera at once only if the surface
     * still exists; otherwise it waits for surfaceCreated.
     */
    private boolean hasSurface;
    private boolean playBeep;
    private MediaPlayer mediaPlayer;
    private InactivityTimer inactivityTimer;
    /**
     * The camera permission is asked for once per screen; a refusal ends the screen.
     */
    private boolean permissionAsked;

    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private static final int REQUEST_CAMERA = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        // Must run before onResume, which calls CameraManager.get().
        CameraManager.init(getApplication());
        initBackAndTitle("扫一扫");
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = previewView.getHolder();
        // The surface survived the pause, so no callback will fire. Open the camera now.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode. Vibration stays on either way.
        if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped before the camera is closed. The handler is nulled so that a pending
        // delayed restart does nothing while paused.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        mhandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
            return;
        }
        try {
            // If opening fails, no handler is made, so nothing decodes until the next resume.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is reused rather than created again. No explicit formats or charset:
        // the decoder then looks for every common 1D and 2D code.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null,
                    new ViewfinderResultPointCallback2(viewfinderView));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                initCamera(previewView.getHolder());
            }
        } else {
            showToast("相机权限未通过");
            finish();
        }
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 解码结果: a non-empty text goes back to the caller under "result" and the screen ends; an
     * empty one counts as a failed scan and scanning resumes after 3 s.
     */
    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString == null || resultString.equals("")) {
            showToast("扫描失败!");
            mhandler.sendMessageDelayed(new Message(), 3000);
        } else {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(RESULT, resultString);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Restarts decoding after a failed scan. After onPause the handler is null, so a late restart
     * is dropped.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handler != null) {
                //继续扫码
                handler.restartPreviewAndDecode();
            }
        }
    };

    private void initBeepSound() {
        // Built at most once. It is skipped entirely when the ringer mode disabled the beep.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            try {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                // No beep then; the next onResume tries again because mediaPlayer is null.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * 声音和震动
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds so the next start() plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };
}
