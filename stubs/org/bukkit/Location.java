// Stand-in for the server API's location.
package org.bukkit;

/**
 * Pitch comes before yaw here. Bukkit's constructor takes yaw first.
 */
public record Location(World world, double x, double y, double z, float pitch, float yaw) {
}
