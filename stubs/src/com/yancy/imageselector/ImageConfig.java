// Stand-in for com.yancy.imageselector (ImageSelector library, not served by a registry).
// Only what the platform picker can honour is kept: single/multi select and the maximum count.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final boolean mutiSelect;
    final int maxSize;

    private ImageConfig(Builder builder) {
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 9;

        /** 系统选择器自己显示缩略图，加载器不再需要。 */
        public Builder(ImageLoader imageLoader) {
        }

        // 以下颜色、拍照、已选列表、保存路径用于原库自己的选择界面；系统选择器没有这些，只保留调用。
        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder filePath(String path) {
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
