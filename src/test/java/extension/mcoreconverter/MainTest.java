/*
 * Tests the converter end to end against a temporary server folder. start writes mstore JSON
 * files, runs the stub plugin's main, which preloads and enables the extension, and returns the
 * static faction list as text. Factions and save hooks live in static lists on Faction, so each
 * test begins by clearing both.
 */
package extension.mcoreconverter;

import io.github.toberocat.improvedfactions.ImprovedFactionsMain;
import io.github.toberocat.improvedfactions.factions.Faction;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class MainTest {

    /**
     * Single quotes keep the JSON readable inside Java strings; start turns them into double
     * quotes before writing.
     */
    private static final String RED = "{'name': 'Red', 'description': 'Reds'}";

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Before
    public void reset() {
        // Without clearing, a faction left by an earlier test would still be in the list and would
        // count as already existing in the next import.
        Faction.getFACTIONS().clear();
        Faction.data.clear();
    }

    /** Writes mstore/factions_<name>.json files, starts the plugin, shows the factions. */
    private String start(String... files) throws Exception {
        for (String dir : new String[] {"faction", "mplayer", "board"})
            new File(server.getRoot(), "mstore/factions_" + dir).mkdirs();
        // Arguments come in name and JSON pairs, so ("faction/f1", RED) writes
        // mstore/factions_faction/f1.json; an odd count throws at files[i + 1].
        for (int i = 0; i < files.length; i += 2)
            Files.writeString(new File(server.getRoot(), "mstore/factions_" + files[i] + ".json").toPath(),
                    files[i + 1].replace('\'', '"'));
        ImprovedFactionsMain.main(new String[] {server.getRoot().getPath()});
        return Faction.getFACTIONS().toString();
    }

    @Test
    public void importsFactionsMembersAndClaimsOfKnownFactions() throws Exception {
        // Player file 0-0-0-0-1 parses to the UUID ending in 1, and LEADER becomes Owner. Board
        // key "1,-2" gives chunk x=1, z=-2 in world end, while "3,4" points at unknown f9 and is
        // dropped.
        assertEquals("[Red: Reds, power 99999, members {00000000-0000-0000-0000-000000000001=Owner}, "
                + "claims [Chunk[world=World[name=end], x=1, z=-2]]]", start("faction/f1", RED,
                "mplayer/0-0-0-0-1", "{'factionId': 'f1', 'role': 'LEADER'}", "board/end", "{'1,-2': 'f1', '3,4': 'f9'}"));
    }

    @Test
    public void writesOnlyImportedHomesOnSave() throws Exception {
        start("faction/f1", "{'name': 'Red', 'home': {'w': 'w', 'lx': 1.5, 'ly': 6.0, 'lz': 2.0, 'p': 3.0, 'y': 4.0}}",
                "faction/f2", "{'name': 'Blue'}");
        // Only Red has a home, so data.yml holds a single line, keyed by the lower-case registry
        // name "red".
        assertEquals("f.red.home: Location[world=World[name=w], x=1.5, y=6.0, z=2.0, pitch=3.0, yaw=4.0]\n",
                Files.readString(server.getRoot().toPath().resolve("plugins/ImprovedFactions/data.yml")));
    }

    @Test
    public void loadsNothingWithoutMstore() {
        assertFalse(new Main().preLoad(new ImprovedFactionsMain(server.getRoot())));
        assertTrue(Faction.data.isEmpty());
    }

    @Test
    public void mapsRolesAndJoinsOnlyKnownFactions() throws Exception {
        String player = "mplayer/0-0-0-0-", f1 = "{'factionId': 'f1', 'role': '";
        // OFFICER, MEMBER and RECRUIT become Admin, Member and NewMember, and a missing role
        // becomes NewMember; players 6 and 7 have no known faction and stay out. Stripping the
        // 36-character UUID keys leaves the ranks in TreeMap order, which is player order.
        assertTrue(start("faction/f1", RED, player + 2, f1 + "OFFICER'}", player + 3, f1 + "MEMBER'}",
                player + 4, f1 + "RECRUIT'}", player + 5, "{'factionId': 'f1'}", player + 6, "{'role': 'LEADER'}",
                player + 7, "{'factionId': 'f9'}").replaceAll("[-0-9]{36}=", "").contains("{Admin, Member, NewMember, NewMember}"));
    }

    @Test
    public void importsNothingWhenAFactionExists() throws Exception {
        new Faction(null, "Old", Faction.OpenType.Public);
        assertEquals("[Old: null, power 0, members {}, claims []]", start("faction/f1", RED));
        Faction.SaveFactions(ImprovedFactionsMain.getPlugin());
    }
}
