/*
 * Imports faction data from an mstore folder beside the server's plugins directory into this
 * plugin's own storage. preLoad checks that the folder exists and registers a save hook that
 * writes each imported faction's home. OnEnable reads faction files, then player files, then board
 * files. Both the player and board passes look factions up by the id taken from the faction file
 * names, so the faction pass must run first. It ends by saving factions and chunks.
 */
package extension.mcoreconverter;

import io.github.toberocat.improvedfactions.ImprovedFactionsMain;
import io.github.toberocat.improvedfactions.extentions.Extension;
import io.github.toberocat.improvedfactions.extentions.ExtensionRegistry;
import io.github.toberocat.improvedfactions.factions.Faction;
import io.github.toberocat.improvedfactions.factions.FactionData;
import io.github.toberocat.improvedfactions.ranks.Rank;
import io.github.toberocat.improvedfactions.utility.ChunkUtils;
import io.github.toberocat.improvedfactions.utility.configs.DataManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;

public class Main extends Extension {

    /**
     * Parsed JSON of each imported faction, keyed by display name; the save hook reads its "home"
     * entry.
     */
    private Map<String, Map<String, Object>> FACTION_JSON = new HashMap<>();
    /**
     * Keyed by the faction file name before its first dot, so "abc.json" gives the id "abc".
     */
    private Map<String, Faction> FACTION_IDS = new HashMap<>();

    @Override
    protected ExtensionRegistry register() {
        return new ExtensionRegistry("MCoreConverter", "1.0",
                new String[] {"BETAv4.0.0"});
    }

    @Override
    public boolean preLoad(ImprovedFactionsMain plugin) {
        super.preLoad(plugin);

        String path = plugin.getDataFolder().getAbsolutePath();
        // Keeps the text before the first "plugins", drops its last character and appends
        // "/mstore". For example, "/srv/mc/plugins/Factions" becomes "/srv/mc/", then "/srv/mc",
        // then "/srv/mc/mstore".
        path = path.split("plugins")[0];
        path = path.substring(0, path.length() - 1);
        path += "/mstore";

        File mstoreFile = new File(path);
        if (!mstoreFile.exists()) {
            plugin.getServer().getConsoleSender().sendMessage("[Factions][MCoreConverter] §cThe plugin couldn't find the mstore file. Plugin will boot as normal");

            return false;
        }

        Faction.data.add(new FactionData() {
            @Override
            public void Save(Faction faction, DataManager manager) {
                // A faction with no parsed JSON gets an empty map, so homeData is null and nothing
                // is written.
                Map<String, Object> map = FACTION_JSON.getOrDefault(faction.getDisplayName(), Map.of());
                LinkedHashMap<String, Object> homeData = (LinkedHashMap<String, Object>) map.get("home");
                if (homeData == null) return;

                // The home holds a world name "w", coordinates "lx", "ly", "lz" and two angles "p"
                // and "y". The coordinates are cast from Double and the angles are narrowed to
                // float.
                Location location = new Location(Bukkit.getWorld((String) homeData.get("w")),
                        (double) homeData.get("lx"),
                        (double) homeData.get("ly"),
                        (double) homeData.get("lz"),
                        ((Double) homeData.get("p")).floatValue(),
                        ((Double) homeData.get("y")).floatValue());

                // Writes the home under "f.<registry name>.home" and saves the config right away.
                manager.getConfig().set("f." + faction.getRegistryName() + ".home", location);

                manager.saveConfig();
            }

            @Override
            public void Load(Faction faction, DataManager manager) {

            }
        });

        return true;
    }

    @Override
    protected void OnEnable(ImprovedFactionsMain plugin) {
        // Imports only when no factions are loaded yet, so a later start does not import the data
        // again.
        if (Faction.getFACTIONS().size() != 0) return;

        String path = plugin.getDataFolder().getAbsolutePath();
        path = path.split("plugins")[0];
        path = path.substring(0, path.length() - 1);
        path += "/mstore";

        for (File file : new File(path + "/factions_faction").listFiles()) {
            Map<String, Object> map = JsonParsing.createHashMapFromJsonString(file);

            Faction faction = new Faction(plugin, (String) map.get("name"), Faction.OpenType.Public);
            faction.setPower(99999);
            faction.setDescription((String) map.get("description"));

            FACTION_JSON.put(faction.getDisplayName(), map);
            // Links the mstore file id to the new faction so player and board entries can find it.
            FACTION_IDS.put(file.getName().split("\\.")[0], faction);
        }

        for (File file : new File(path + "/factions_mplayer").listFiles()) {
            Map<String, Object> map = JsonParsing.createHashMapFromJsonString(file);
            // Players without a factionId are skipped and join nothing.
            if (map.containsKey("factionId")) {
                Faction faction = FACTION_IDS.get(map.get("factionId"));
                UUID uuid = UUID.fromString(file.getName().split("\\.")[0]);
                Rank rank = getRank((String) map.get("role"));

                // A player whose faction id matches no faction file is not added to any faction.
                if (faction != null) faction.Join(uuid, rank);
            }

            // Keep every faction at full power after members join
            for (Faction faction : Faction.getFACTIONS()) {
                faction.setPower(99999);
            }
        }

        // Each board file is named after a world. Each key is "x,z" chunk coordinates and each
        // value is a faction id. For example, key "3,-2" in "world.json" claims chunk (3, -2) in
        // the world "world".
        for (File file : new File(path + "/factions_board").listFiles()) {
            Map<String, Object> map = JsonParsing.createHashMapFromJsonString(file);

            for (String chunkStrPos : map.keySet()) {
                String[] coords = chunkStrPos.split(",");

                Chunk chunk = Bukkit.getWorld(file.getName().split("\\.")[0])
                        .getChunkAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]));

                Faction faction = FACTION_IDS.get(map.get(chunkStrPos));
                if (faction == null) {
                    System.out.println("§cCoudn't load a chunk for §6(" + chunkStrPos + ")§c. Unable to read faction");

                    continue;
                }

                // The empty callback ignores the claim result.
                faction.ClaimChunk(chunk, status -> {

                });
            }
        }


        // Persists factions, then chunk claims, only after all three passes are done.
        Faction.SaveFactions(ImprovedFactionsMain.getPlugin());

        // Saves all the chunks
        ChunkUtils.Save();
    }

    /**
     * Maps the stored role to a rank: LEADER to Owner, OFFICER to Admin and MEMBER to Member.
     * Null, RECRUIT or any other value gives NewMember.
     */
    private Rank getRank(String userrank) {
        if (userrank == null)
            return Rank.fromString("NewMember");
        switch (userrank) {
            case "LEADER":
                return Rank.fromString("Owner");
            case "OFFICER":
                return Rank.fromString("Admin");
            case "MEMBER":
                return Rank.fromString("Member");
            case "RECRUIT":
            default:
                return Rank.fromString("NewMember");
        }
    }

    @Override
    protected void OnDisable(ImprovedFactionsMain plugin) {
        super.OnDisable(plugin);
    }
}
