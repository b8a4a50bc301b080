/*
 * Downloads an update APK into the target file for the update library, deleting any existing file
 * first. It streams the body in 8 KB chunks and reports progress through sendUpdateProgress. A
 * status outside 2xx closes the response and throws, which is how the failure is reported.
 */
package com.quavano.android.function.update;

import com.quavano.android.net.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.lzh.framework.updatepluginlib.business.DownloadWorker;

public class OkhttpDownloadWorker extends DownloadWorker {
    @Override
    protected void download(String url, File targetFile) throws Exception {
        if (targetFile.exists()) {
            targetFile.delete();
        }
        Response response = HttpRequest.download(url);
        int code = response.code();
        // Only 200–299 counts as success; a 404 or 500, for example, takes the else branch.
        if (code >= 200 && code < 300){//成功
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            InputStream is = body.byteStream();
            OutputStream os = null;
            try {
                os = new FileOutputStream(targetFile, false);
                // Each read copies up to 8192 bytes, and process keeps the running byte count used
                // for progress.
                byte[] buff = new byte[8192];
                int len = 0;
                int process = 0;
                long lastCheck = System.currentTimeMillis();
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                    os.flush();
                    process += len;
                    // Progress is only reported once more than a second has passed since the loop
                    // started.
                    if (System.currentTimeMillis() - lastCheck > 1000) {
                        sendUpdateProgress(process, contentLength);
                    }
                }
            } finally {
                // The nested finally still closes the input stream even if closing the output
                // stream throws.
                try {
                    if (os != null) {
                        os.close();
                    }
                } finally {
                    is.close();
                }
            }
        }else{
            response.close();
            throw new RuntimeException("下载失败");
        }
    }
}
