// Stand-in for the factions plugin's data manager: writes plugins/ImprovedFactions/data.yml, a line a path.
package io.github.toberocat.improvedfactions.utility.configs;

import io.github.toberocat.improvedfactions.ImprovedFactionsMain;
import org.bukkit.configuration.file.FileConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DataManager {

    private final Path file;
    private final FileConfiguration config = new FileConfiguration();

    public DataManager(ImprovedFactionsMain plugin) {
        file = plugin.getDataFolder().toPath().resolve("data.yml");
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, config.entrySet().stream().map(entry -> entry.getKey() + ": " + entry.getValue()).toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
