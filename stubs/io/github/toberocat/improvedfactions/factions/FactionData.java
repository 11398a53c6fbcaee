// Stand-in for the factions plugin's hook run as a faction is saved or loaded.
package io.github.toberocat.improvedfactions.factions;

import io.github.toberocat.improvedfactions.utility.configs.DataManager;

public interface FactionData {

    void Save(Faction faction, DataManager manager);

    void Load(Faction faction, DataManager manager);
}
