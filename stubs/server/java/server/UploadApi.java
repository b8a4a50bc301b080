/* Part of the stand-in for the app's backend (stubs/server): image uploads, and serving them back. */
package server;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * IMAGE_UPLOAD: a multipart POST with the image in part "file" and the login token; answers
 * data.path, the absolute URL under which this server then serves the image.
 */
public final class UploadApi {

    public static final class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private UploadApi() {
    }

    static void register(Router r, State s) {
        r.auth("api.php/Common/GoodsImgUpload.html", (req, me) -> {
            Req.FilePart file = req.file("file");
            if (file == null || file.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            String type = imageType(file.bytes);
            if (type == null) {
                return Reply.fail("只能上传图片");
            }
            String path = "uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                    + s.nextId("upload") + "." + type;
            s.uploads.put(Router.key(path), new Upload("image/" + (type.equals("jpg") ? "jpeg" : type), file.bytes));
            return Reply.ok("上传成功", Json.obj("path", req.baseUrl + path));
        });
        r.prefix("uploads/", req -> {
            Upload u = s.uploads.get(Router.key(req.path));
            return u == null ? Reply.notFound() : Reply.bytes(u.contentType, u.bytes);
        });
    }

    /** "jpg", "png", "gif", "webp" or "bmp" from the first bytes, or null when it is no image. */
    private static String imageType(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return "jpg";
        }
        if (b.length >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "gif";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') {
            return "bmp";
        }
        return null;
    }
}
