// Stand-in for the server API's world.
package org.bukkit;

public record World(String name) {

    public Chunk getChunkAt(int x, int z) {
        return new Chunk(this, x, z);
    }
}
