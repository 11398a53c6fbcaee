// Stand-in for the factions plugin's main class, and the start: it loads the extension as the plugin does.
package io.github.toberocat.improvedfactions;

import extension.mcoreconverter.Main;
import io.github.toberocat.improvedfactions.factions.Faction;
import org.bukkit.Server;

import java.io.File;

public class ImprovedFactionsMain {

    private static ImprovedFactionsMain plugin;
    private final File dataFolder;

    public ImprovedFactionsMain(File serverFolder) {
        dataFolder = new File(serverFolder, "plugins/ImprovedFactions");
        plugin = this;
    }

    /** args[0] is the server folder. */
    public static void main(String[] args) {
        ImprovedFactionsMain plugin = new ImprovedFactionsMain(new File(args[0]));
        Main extension = new Main();
        if (extension.preLoad(plugin)) extension.enable(plugin);
        Faction.getFACTIONS().forEach(System.out::println);
        extension.disable(plugin);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return new Server();
    }

    public static ImprovedFactionsMain getPlugin() {
        return plugin;
    }
}
