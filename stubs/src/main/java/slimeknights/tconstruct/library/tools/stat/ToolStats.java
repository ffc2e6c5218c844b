// Stand-in for Tinkers' Construct's ToolStats: the stat names the mod reads.
package slimeknights.tconstruct.library.tools.stat;

public final class ToolStats {
    public static final String DURABILITY = "durability";
}
