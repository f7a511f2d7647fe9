// Stand-in for com.yancy.imageselector.ImageSelectorActivity (ImageSelector library, not served by a registry).
// Working replacement: hands on to the platform's image picker and answers as the library does:
// RESULT_OK with EXTRA_RESULT, an ArrayList<String> of local file paths.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_MULTI = "muti_select";
    static final String EXTRA_MAX = "max_size";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_MULTI, false)) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            int max = getIntent().getBooleanExtra(EXTRA_MULTI, false) ? getIntent().getIntExtra(EXTRA_MAX, 9) : 1;
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Unlike the library's own grid, the platform picker does not stop the user at
                // max, so only the first max items (1 in single mode) are kept and any extra ones
                // are dropped without notice.
                for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /** 把选择器给的 Uri 变成本地文件路径：能直接读到的文件用原路径，否则复制到缓存目录。 */
    private void addPath(ArrayList<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            paths.add(uri.getPath());
            return;
        }
        try {
            Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                        paths.add(c.getString(0));
                        return;
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception ignored) {
            // 没有 DATA 列的提供者，改为复制
        }
        // Unlike the library, whose grid lists media-store files by their paths, an item without a
        // readable path is copied here into the cache directory, and the copy is named .jpg
        // whatever its image format.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File out = new File(dir, "select_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            } finally {
                in.close();
                os.close();
            }
            paths.add(out.getAbsolutePath());
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }
}
