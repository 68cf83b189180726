// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMWeb (not served here): a web link
// to share, with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
