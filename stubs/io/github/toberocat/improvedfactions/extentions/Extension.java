// Stand-in for the factions plugin's extension base: how the plugin loads an extension.
package io.github.toberocat.improvedfactions.extentions;

import io.github.toberocat.improvedfactions.ImprovedFactionsMain;

public abstract class Extension {

    protected abstract ExtensionRegistry register();

    public boolean preLoad(ImprovedFactionsMain plugin) {
        return true;
    }

    protected void OnEnable(ImprovedFactionsMain plugin) {
    }

    protected void OnDisable(ImprovedFactionsMain plugin) {
    }

    public void enable(ImprovedFactionsMain plugin) {
        ExtensionRegistry registry = register();
        System.out.println("Loading " + registry.name() + " v" + registry.version());
        OnEnable(plugin);
    }

    public void disable(ImprovedFactionsMain plugin) {
        OnDisable(plugin);
    }
}
