// Stand-in for Tinkers' Construct's StatsNBT: a tool's stats by name.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.Map;

public record StatsNBT(Map<String, Integer> stats) {
    public int getInt(String stat) {
        return stats.getOrDefault(stat, 0);
    }
}
