/* Part of the stand-in for the app's backend (stubs/server): the app version the server offers. */
package server;

import java.util.Map;

/**
 * The APK release that APP_UPDATE describes, reached with {@code s.part(AppRelease.class)}. While
 * {@code info} is null the server answers the data file app_version.json; a publisher (a test) sets
 * {@code info} (the same keys) and the {@code apk} that {@link #APK_PATH} serves.
 */
public final class AppRelease {
    /** Where the APK is served, under the server's base URL. */
    public static final String APK_PATH = "download/ykjk.apk";

    public Map<String, Object> info;
    public byte[] apk;
}
