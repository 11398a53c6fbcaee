// Stand-in for the factions plugin's faction: keeps its members with ranks and its claims in memory.
package io.github.toberocat.improvedfactions.factions;

import io.github.toberocat.improvedfactions.ImprovedFactionsMain;
import io.github.toberocat.improvedfactions.ranks.Rank;
import io.github.toberocat.improvedfactions.utility.configs.DataManager;
import org.bukkit.Chunk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Consumer;

public class Faction {

    public enum OpenType { Public }

    public static List<FactionData> data = new ArrayList<>();
    private static final List<Faction> FACTIONS = new ArrayList<>();

    private final String displayName;
    private String description;
    private int power;
    private final Map<UUID, Rank> members = new TreeMap<>();
    private final List<Chunk> claims = new ArrayList<>();

    public Faction(ImprovedFactionsMain plugin, String displayName, OpenType openType) {
        this.displayName = displayName;
        FACTIONS.add(this);
    }

    public static List<Faction> getFACTIONS() {
        return FACTIONS;
    }

    public static void SaveFactions(ImprovedFactionsMain plugin) {
        DataManager manager = new DataManager(plugin);
        for (Faction faction : FACTIONS) {
            for (FactionData hook : data) hook.Save(faction, manager);
        }
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRegistryName() {
        return displayName.toLowerCase();
    }

    public void Join(UUID player, Rank rank) {
        members.put(player, rank);
    }

    public void ClaimChunk(Chunk chunk, Consumer<Boolean> callback) {
        claims.add(chunk);
        callback.accept(true);
    }

    @Override
    public String toString() {
        return displayName + ": " + description + ", power " + power + ", members " + members + ", claims " + claims;
    }
}
