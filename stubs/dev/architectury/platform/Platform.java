// Stand-in for Architectury's Platform; the game folder is run/.
package dev.architectury.platform;

import java.nio.file.Path;

public class Platform {
    /**
     * Fixed path; Architectury asks the mod loader.
     */
    public static Path getConfigFolder() { return Path.of("run", "config"); }
}
