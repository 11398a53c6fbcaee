// Stand-in for the server API's chunk: its world and chunk coordinates.
package org.bukkit;

public record Chunk(World world, int x, int z) {
}
