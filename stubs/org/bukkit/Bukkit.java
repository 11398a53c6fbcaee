// Stand-in for the server API's entry point: every name is a world, and a world is its name.
package org.bukkit;

public class Bukkit {

    public static World getWorld(String name) {
        // Bukkit gives null for a world that is not loaded. This stub makes one for any name.
        return new World(name);
    }
}
