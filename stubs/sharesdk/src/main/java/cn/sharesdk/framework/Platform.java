// Stand-in for ShareSDK's Platform: share() hands the title, text and link to Android's ACTION_SEND chooser.
// Whatever the chooser does is not known here, so the listener is never called.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

public class Platform {

    private final Context context;

    Platform(Context context) {
        this.context = context;
    }

    /** Never called back. */
    public void setPlatformActionListener(PlatformActionListener listener) {
    }

    public void share(ShareParams params) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.text + " " + params.url);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class ShareParams {

        private String title;
        private String text;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** The chooser carries text only. */
        public void setImageUrl(String imageUrl) {
        }
    }
}
