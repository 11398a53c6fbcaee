// Stand-in for the factions plugin's ranks.
package io.github.toberocat.improvedfactions.ranks;

public enum Rank {
    Owner, Admin, Member, NewMember;

    public static Rank fromString(String name) {
        return valueOf(name);
    }
}
