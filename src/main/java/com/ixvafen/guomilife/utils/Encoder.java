/*
 * Turns images into single-line Base64 text, either from an in-memory Bitmap re-encoded as JPEG or
 * from the raw bytes of a file.
 */
package com.ixvafen.guomilife.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传图片用的 Base64 编码（UpLoadImage 的 filestream）。
 */
public class Encoder {

    /**
     * 图片压成 JPEG 后转 Base64
     */
    public static String transBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 80 whatever the source format, which trades some detail
        // for smaller output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP gives one unbroken line, with no newlines to strip before sending.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 图片文件内容转 Base64，读不到返回 null
     */
    public static String GetImageStr(String imgFile) {
        // Copies the file's bytes as they are, without decoding or recompressing.
        try {
            InputStream in = new FileInputStream(imgFile);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time until read returns -1 at end of file.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives null, so callers must check for it before use.
            return null;
        }
    }
}
