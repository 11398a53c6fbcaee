// Stand-in for the factions plugin's extension registry.
package io.github.toberocat.improvedfactions.extentions;

public record ExtensionRegistry(String name, String version, String[] pluginVersions) {
}
