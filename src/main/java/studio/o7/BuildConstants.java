/*
 * Holds the project's name, version, group, build timestamps and URL as static constants, and
 * cannot be instantiated.
 */
package studio.o7;

/**
 * Utility class for build constants.
 */
public final class BuildConstants {
    // Project information
    public static final String PROJECT_NAME = "cheetah-plugin";
    public static final String PROJECT_VERSION = "0.1.5";
    public static final String PROJECT_GROUP = "studio.o7";
    public static final long BUILD_TIME = 1775310219366L;
    public static final String BUILD_DATE = "2026-04-04T13:43:39Z";
    public static final String PROJECT_URL = "https://plugin-maker.example";

    private BuildConstants() {
        // Prevent instantiation
    }
}
