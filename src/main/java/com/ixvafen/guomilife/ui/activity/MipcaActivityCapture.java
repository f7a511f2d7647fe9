/*
 * Scans a QR code from the live camera preview and returns its text to the caller. The camera
 * opens only when three things hold at once: no camera is open yet, the preview surface exists,
 * and the camera permission is granted. openCamera is tried from onResume, surfaceCreated and the
 * permission result, and whichever call finds all three true opens it. Frames are decoded until
 * one yields a result, which sets RESULT_OK with the text under "result" and finishes; the back
 * button returns RESULT_CANCELED.
 */
package com.ixvafen.guomilife.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.io.IOException;

/**
 * 扫描二维码：相机预览的每一帧交给 zxing 解码，解出内容后以 RESULT_OK 返回，
 * Bundle 里 "result" 为二维码的文字（店铺二维码即店铺id）。
 */
public class MipcaActivityCapture extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Set by the surface callbacks, because setPreviewDisplay needs a surface that has been
     * created.
     */
    private boolean hasSurface;
    /**
     * Latches after the first successful decode, so frames that still arrive before finish takes
     * effect are ignored.
     */
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView preview_view = (SurfaceView) findViewById(R.id.preview_view);
        TextView fanhui = (TextView) findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        surfaceHolder = preview_view.getHolder();
        surfaceHolder.addCallback(this);
        // Without the permission, openCamera returns early. The camera is opened from
        // onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToolsUtil.toast(this, "请开启相机权限");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing here means the camera is held only while the screen is in front; onResume
        // reopens it if the surface still exists.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null || !hasSurface
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            ToolsUtil.toast(this, "无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    /**
     * 预览帧为 NV21，亮度平面在前，直接交给 zxing
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded || data == null) {
            return;
        }
        // Frames are the full preview size with no cropping. The luminance source reads the first
        // width*height bytes of the NV21 buffer, which is the Y plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // A failed decode, or an IllegalArgumentException while building the source, is
            // swallowed below, and the next frame is tried.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            handleDecode(result.getText());
        } catch (ReaderException | IllegalArgumentException e) {
            // 本帧没有二维码，等下一帧
        } finally {
            // Reset clears the reader's state between frames, whether or not the decode succeeded.
            reader.reset();
        }
    }

    private void handleDecode(String text) {
        decoded = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", text);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
