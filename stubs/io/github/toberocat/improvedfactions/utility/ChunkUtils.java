// Stand-in for the factions plugin's chunk store: claims stay on each faction, so this writes nothing.
package io.github.toberocat.improvedfactions.utility;

public class ChunkUtils {

    public static void Save() {
    }
}
