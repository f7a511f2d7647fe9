/*
 * Loads a frame of a video on a background AsyncTask and sets it on the ImageView only if the
 * view's tag still equals the video path.
 */
package com.ixvafen.guomilife.ui.widget;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * 网络视频的缩略图（第一帧）：后台取帧，取到后只放进 tag 仍是该地址的 ImageView
 */
public class MyVideoThumbLoader {

    /**
     * The caller must set the ImageView's tag to path first, or the result is dropped.
     */
    public void showThumbByAsynctack(String path, ImageView imgview) {
        new ThumbTask(path, imgview).execute();
    }

    private static class ThumbTask extends AsyncTask<Void, Void, Bitmap> {
        private final String path;
        private final ImageView imgView;

        ThumbTask(String path, ImageView imgView) {
            this.path = path;
            this.imgView = imgView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The form of setDataSource that takes a headers map accepts network addresses.
                retriever.setDataSource(path, new HashMap<String, String>());
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // Any retrieval failure yields null, leaving the view as it was.
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // 已释放
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A recycled view whose tag now names another video keeps that video's thumbnail.
            if (bitmap != null && path.equals(imgView.getTag())) {
                imgView.setImageBitmap(bitmap);
            }
        }
    }
}
