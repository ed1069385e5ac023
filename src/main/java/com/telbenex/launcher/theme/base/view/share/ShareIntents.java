package com.telbenex.launcher.theme.base.view.share;

import android.content.Intent;
import android.net.Uri;

public class ShareIntents {

    /**
     * A send intent with the text, the url after it and the title as subject. A stream makes it an
     * image share; a package limits it to that app.
     */
    public static Intent createShareIntent(String packageName, String url, String title,
                                           String content, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String text = content == null ? "" : content;
        if (url != null) {
            text = text.length() == 0 ? url : text + " " + url;
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (stream != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, stream);
        } else {
            intent.setType("text/plain");
        }
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
